/*
 * Loads VIP info on the worker: requestData queues code 17, which sends VipInfoRequest. On success
 * the data goes in message 1 to onDataLoaded; on failure message 2 calls onFailure and the server
 * message is toasted.
 */
package app.account;

import android.os.Message;

import app.api.request.VipInfoRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.VipInfo;

public class VipInfoLoader extends BaseWorkerPresenter<VipInfoLoader.DataView> {

    public VipInfoLoader(DataView view) {
        super(view);
    }


    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                view.onDataLoaded((VipInfo) msg.obj);
                break;
            case 2:
                view.onFailure();
                break;
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case 17:
                final VipInfoRequest request = new VipInfoRequest();
                request.send();

                if (request.isSuccess()) {
                    // The data rides in msg.obj and is cast back to VipInfo in onMessage.
                    Message message = obtainMessage();
                    message.what = 1;
                    message.obj = request.getData();
                    sendMessage(message);
                } else {
                    sendEmptyMessage(2);
                    showToast(request.getMessage());
                }
                break;
        }
    }

    public void requestData() {
        sendWorkerEmpty(17);
    }

    public interface DataView {

        void onDataLoaded(VipInfo data);

        void onFailure();
    }
}
