package com.telnetra.announce.event;

/**
 * App-wide EventBus event (e.g. a finished WeChat sign-in); it carries no data.
 */
public class AppEvent {
}
