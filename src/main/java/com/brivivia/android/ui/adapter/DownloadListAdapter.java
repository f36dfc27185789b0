/*
 * Lists download tasks with an icon, name, progress, size, speed, a MagicButton and a delete
 * button. Each bind fetches the task again from DownloadCache by the list item's task id, so the
 * row shows the cached task rather than the list's copy. The MagicButton's refreshed state decides
 * what the speed line shows. The delete button opens a confirmation dialog whose confirm button
 * passes the task to DownloadUtils.updateTaskState.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.activity.ActivityStack;
import app.download.ui.DownloadUtils;
import app.config.ImageLoader;
import app.presenter.RankPresenter;
import app.base.ui.BaseListAdapter;
import app.download.DownloadTask;
import app.download2.DownloadCache;
import d.b.c.f.dialog.ConfirmDialog;

public class DownloadListAdapter extends BaseListAdapter<DownloadTask, DownloadListAdapter.AppViewHolder> {

    public DownloadListAdapter(RankPresenter rankPresenter) {
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The list item only supplies the id; a task absent from the cache skips every step below.
        DownloadTask task = DownloadCache.get(getItem(position).getTaskId());
        if (task != null) {
            holder.itemView.setTag(task.getTaskId());
            //游戏图标
            String iconUrl = task.getIconUrl();
            ImageLoader.getRequestManager(holder.itemView.getContext())
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .centerCrop()
                    .into(holder.mIvIcon);

            //游戏名称
            holder.mTvGameName.setText(task.getName());

            //文件大小
            holder.mTvFileSize.setText(DownloadUtils.formatProgressText(task));

            //魔术按钮
            holder.mBtnMagic.setTag(task);
            // getState() below is read after this refresh, with this row's task already attached
            // as the tag.
            holder.mBtnMagic.refreshState();


            //删除按钮
            holder.mIbDelete.setOnClickListener(new DeleteClickListener(this, task));

            //状态相关
            int percent = DownloadUtils.percentOf(task);//获取进度数值
            int state = holder.mBtnMagic.getState();
            // Only states 4 and 8 show the speed line: 4 shows the text from formatSpeed, and 8
            // shows the completion text and forces the percent to 100. State 5 and every other
            // state hide it.
            switch (state) {
                case 4:
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText(DownloadUtils.formatSpeed(task));
                    break;
                case 5:
                    holder.mTvSpeed.setVisibility(View.GONE);
                    break;
                case 8:
                    percent = 100;
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText("下载完成");
                    break;
                default:
                    holder.mTvSpeed.setVisibility(View.GONE);
            }

            //下载进度
            holder.mPbProgress.setProgress(percent);
            // For state 8 both the bar and the text show 100 whatever percentOf returned, giving
            // "100%"; in every other state the computed percent is used as is.
            holder.mTvProgress.setText(percent + "%");
        }


    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_download, parent, false));
    }

    @Override
    public String getItemKey(DownloadTask item) {
        // Keys each task by its task id, the same id used for the cache lookup when binding.
        return item.getTaskId();
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.app_tv_name)
        public TextView mTvGameName;
        @BindView(R.id.app_downloading_progressbar)
        public ProgressBar mPbProgress;
        @BindView(R.id.app_tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.app_tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.app_tv_speed)
        public TextView mTvSpeed;
        @BindView(R.id.app_btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.app_ib_delete)
        public ImageButton mIbDelete;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A new listener is made on each bind, holding the task from that bind, so a recycled row's
     * delete button always targets its current task.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public final DownloadTask task;

        public DeleteClickListener(DownloadListAdapter adapter, DownloadTask task) {
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            // The dialog is attached to whatever activity ActivityStack reports on top at the
            // moment of the tap.
            ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "是否删除该游戏？");
            confirmDialog.setPrimaryText("取消");
            // Only the secondary button gets a listener; the primary one carries the cancel text
            // and gets no listener here.
            confirmDialog.setSecondaryButton("确认", new ConfirmDeleteListener(DeleteClickListener.this));
            confirmDialog.show();
        }

        public static class ConfirmDeleteListener implements View.OnClickListener {
            public final DeleteClickListener deleteClickListener;

            public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
                this.deleteClickListener = deleteClickListener;
            }

            @Override
            public void onClick(View view) {
                // Runs on confirm with the task captured at bind time, passing true to
                // updateTaskState.
                DownloadUtils.updateTaskState(this.deleteClickListener.task, true);
            }
        }
    }
}
