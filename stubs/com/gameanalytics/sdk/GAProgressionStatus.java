// Stand-in for GameAnalytics' GAProgressionStatus (GameAnalytics is served by no registry here).
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start, Complete, Fail
}
