// Stand-in for the outside vision service's result callback: success, a message, and the result.
package stark.common.apis.visionai.base;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
