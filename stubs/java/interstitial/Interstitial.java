// Stand-in for Google Mobile Ads' InterstitialAd under its renamed name (not rebuilt): the same ad
// as k3.a_2; no load succeeds, so no instance is ever made.
package interstitial;

public abstract class Interstitial extends k3.a_2 {
}
