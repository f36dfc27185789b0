package app.util2;

/**
 * The name the newer screens show messages under; the same toasts as ToastUtil.
 */
public class ToastUtils extends ToastUtil {
}
