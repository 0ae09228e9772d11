// Stand-in for Google Mobile Ads' JavaScript engine failure listener (not rebuilt).
package app.ads.overlay;

public interface EngineFailureListener {
    void markEngineDestroyable();
}
