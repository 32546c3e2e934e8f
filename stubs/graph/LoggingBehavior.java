// Stand-in for the Facebook SDK's LoggingBehavior: which part of the SDK a log line comes from.
package graph;

/** The kinds of SDK log lines. */
public enum LoggingBehavior {
    REQUESTS,
    DEVELOPER_ERRORS,
    APP_EVENTS
}
