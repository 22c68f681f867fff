/*
 * Plain bean whose private fields are reached only through getters and setters, the shape a JSON
 * mapper fills by property name. T is the type the data field holds, chosen by each caller.
 */
package frame.callback.entity;

/**
 * Envelope of every ApiService answer: {"code":..,"status":..,"msg":..,"data":..}; code 1 means
 * success (see ShowApiSubscriber).
 */
public class ShowApiResponse<T> {

    private int code;
    private int status;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
