package d.b.c.f.dialog;

import android.content.Context;
import android.view.View;

/**
 * Asks which of two versions of a game to download: the primary button chooses 0 (this game),
 * the secondary one chooses 1 (the related game).
 */
public class ChooseDialog extends BaseDialog {

    public ChooseDialog(Context context, final OnChooseListener listener) {
        super(context);
        setTitle("选择下载版本");
        setPrimaryButton("当前版本", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoose(0);
            }
        });
        setSecondaryButton("关联版本", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoose(1);
            }
        });
    }

    /**
     * Only the two buttons; no content between title and buttons.
     */
    @Override
    public View createContentView() {
        return new View(context);
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }
}
