// Stand-in for the outside vision service's result callback: success, a message, and the result.
package ac;

public interface a_2 {
    void onResult(boolean success, String msg, Object data);
}
