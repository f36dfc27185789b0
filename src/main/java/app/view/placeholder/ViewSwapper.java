package app.view.placeholder;

import android.view.View;

/**
 * View交换器
 */
public interface ViewSwapper {
    /**
     * 恢复之前被占位的View
     */
    void restore();

    /**
     * 用新的View，挂载到原来占位的View
     *
     * @param newView 要替换的View
     */
    void replace(View newView);
}
