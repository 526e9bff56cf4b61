// Stand-in for the JPush SDK (push service not reachable here): a custom (in-app) message pushed to the
// app; contentType is the kind of message its sender gives it.
package cn.jpush.android.api;

public class CustomMessage {

    public String contentType;
}
