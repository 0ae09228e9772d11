// Stand-in for Google Mobile Ads' offline ping transaction step (not rebuilt).
package app.ads.overlay;

public final class TransactionCallback implements Callback {
    public TransactionCallback(Caller transaction) {
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onError(Throwable t) {
    }
}
