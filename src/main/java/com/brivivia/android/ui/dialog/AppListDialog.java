/*
 * Shows a list of games in a dialog with a title and a close button, building one plain text row
 * per game in createContentView. Tapping a row closes the dialog first, then opens that game's
 * detail page by id and name.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.home.PageRouter;
import d.b.c.f.dialog.BaseDialog;

/**
 * The games the save-money card page recommends, one row each; a row opens that game's detail.
 */
public class AppListDialog extends BaseDialog {

    /**
     * Must be non-null by the time the content is built, because the loop walks it directly; an
     * empty list gives an empty body.
     */
    public List<AppInfo> appList;

    public AppListDialog(Activity activity, List<AppInfo> appList) {
        super(activity);
        this.appList = appList;
        setTitle("省钱卡适用游戏");
        setPrimaryText("关闭");
    }

    @Override
    public View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final AppInfo appInfo : appList) {
            TextView row = new TextView(context);
            row.setText(appInfo.getAppName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing first keeps the dialog from staying over the detail page it opens.
                    dismiss();
                    PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                }
            });
            layout.addView(row);
        }
        return layout;
    }
}
