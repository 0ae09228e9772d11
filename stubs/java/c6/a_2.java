// Stand-in for Firebase Analytics' AnalyticsConnector (no analytics in this build: its provider gives null).
package c6;

public interface a_2 {
}
