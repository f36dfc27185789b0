// Stand-in for the Getui push SDK (not available here): a notification shown or clicked; the app
// reads nothing from it.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
