/*
 * Shares a title, text, image URL and link to Weibo, WeChat chats, WeChat Moments, QQ and QQ Zone
 * through ShareSDK. Each share method records "share" in the static action, builds ShareParams,
 * checks that the target app is installed, then starts the share with the caller's listener or the
 * shared default one. The default listener only logs, choosing login or share wording from action.
 * initSdk sets up MobSDK with the application context.
 */
package app.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brivivia.framework.base.BaseApplication;
import com.mob.MobSDK;

import app.log.Logger;
import app.util2.ToastUtil;

import java.util.HashMap;

/**
 * 分享帮助类
 */
public class ShareHelper
{
    /**
     * Read by defaultListener to pick log wording and compared with equals, so it must not become
     * null; only "share" is assigned in this class.
     */
    public static String action = "";//share分享 login登录

    public static String getAction()
    {
        return action;
    }

    /**
     * 初始化sdk
     */
    public static void initSdk()
    {
        MobSDK.init(BaseApplication.getAppContext());
    }

    /**
     * 分享到微博
     */
    public static boolean shareToWeibo(String title, String text, String imgStr, String targetUrl, PlatformActionListener listener)
    {
        // Set before the install check, so action reads "share" even when this call returns false.
        action = "share";
        ShareParams sp = new ShareParams();
        sp.setText(text);
        if (imgStr != null)
            sp.setImageUrl(imgStr);
        sp.setTitle(title);
        // Weibo gets targetUrl as both title link and url with no null check, unlike the other
        // share methods.
        sp.setTitleUrl(targetUrl);
        sp.setUrl(targetUrl);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // When the app is missing, a toast asks the user to install it and false is returned; no
        // listener is called in that case.
        if (!sinaWeibo.isClientValid())
        {
            ToastUtil.show("请先安装新浪微博客户端");
            return false;
        }
        // A null listener falls back to defaultListener, which only writes logs.
        sinaWeibo.setPlatformActionListener(listener == null ? defaultListener : listener);
        sinaWeibo.share(sp);
        return true;
    }

    /**
     * 分享到微信
     */
    public static boolean shareToWechat(String title, String text, String imgStr, String targetUrl, PlatformActionListener listener)
    {
        action = "share";
        ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (targetUrl != null)
        {
            sp.setTitleUrl(targetUrl);
        }
        if (imgStr != null)
        {
            sp.setImageUrl(imgStr);
        }
        // Shares as a webpage, so the url set next is the link the message opens.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(targetUrl);
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        if (!wx.isClientValid())
        {
            ToastUtil.show("请先安装微信客户端");
            return false;
        }
        wx.setPlatformActionListener(listener == null ? defaultListener : listener);
        wx.share(sp);
        return true;
    }

    /**
     * 分享朋友圈
     */
    public static boolean shareToWechatMoments(String title, String text, String imgStr, String targetUrl, PlatformActionListener listener)
    {
        action = "share";
        ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (targetUrl != null)
        {
            sp.setTitleUrl(targetUrl);
        }
        if (imgStr != null)
        {
            sp.setImageUrl(imgStr);
        }
        // Same webpage setup as shareToWechat but sent to Moments; a failed check shows the same
        // WeChat install prompt.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(targetUrl);
        Platform mWeibo = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!mWeibo.isClientValid())
        {
            ToastUtil.show("请先安装微信客户端");
            return false;
        }
        mWeibo.setPlatformActionListener(listener == null ? defaultListener : listener);
        mWeibo.share(sp);
        return true;
    }

    /**
     * 分享到QQ
     */
    public static boolean shareToQq(String title, String text, String imgStr, String targetUrl, PlatformActionListener listener)
    {
        action = "share";
        ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (targetUrl != null)
        {
            sp.setTitleUrl(targetUrl);
        }

        if (imgStr != null)
        {
            sp.setImageUrl(imgStr);
        }

        // QQ and QZone set no share type or url, so targetUrl reaches them only as the title link,
        // and only when non-null.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (!qq.isClientValid())
        {
            ToastUtil.show("请先安装QQ客户端");
            return false;
        }
        qq.setPlatformActionListener(listener == null ? defaultListener : listener);
        qq.share(sp);
        return true;
    }

    /**
     * 分享到QQ空间
     */
    public static boolean shareToQZone(String title, String text, String imgStr, String targetUrl, PlatformActionListener listener)
    {
        action = "share";
        ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (targetUrl != null)
        {
            sp.setTitleUrl(targetUrl);
        }

        if (imgStr != null)
        {
            sp.setImageUrl(imgStr);
        }
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);

        // A failed client check shows the same install prompt as shareToQq.
        if (!qzone.isClientValid())
        {
            ToastUtil.show("请先安装QQ客户端");
            return false;
        }
        qzone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qzone.share(sp);
        return true;
    }

    /**
     * 分享默认回调
     */
    public static PlatformActionListener defaultListener = new PlatformActionListener()
    {
        public void onError(Platform platform, int i, Throwable throwable)
        {
            // The error is logged twice: once plainly, then with failure wording chosen by action.
            Logger.log("onError", "" + throwable.toString());
            if (ShareHelper.getAction().equals("login"))
            {
                Logger.log("onError", "登录失败" + throwable.toString());
            }
            else
            {
                Logger.log("onError", "分享失败" + throwable.toString());
            }
        }

        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            // platform.getDb() holds the data the platform saved for this account after the call.
            String nName = platform.getDb().getPlatformNname();
            if (QQ.NAME.equals(nName))
            {
            }
            else if (Wechat.NAME.equals(nName))
            {
            }
            else if (SinaWeibo.NAME.equals(nName))
            {
            }
            // In login mode, logs the stored account data: user id, name, token expiry time and
            // lifetime, avatar, gender, and the unionid and openid entries.
            if (ShareHelper.getAction().equals("login"))
            {
                Logger.log("onComplete", "登录成功");
                Logger.log("userid", platform.getDb().getUserId());
                Logger.log("username", platform.getDb().getUserName());
                Logger.log("过期时间", platform.getDb().getExpiresTime() + "");
                Logger.log("多长时间过期", platform.getDb().getExpiresIn() + "");
                Logger.log("头像", platform.getDb().getUserIcon() + "");
                Logger.log("性别", platform.getDb().getUserGender() + "");
                Logger.log("userName", platform.getDb().getUserName() + "");
                Logger.log("getUserId", platform.getDb().getUserId() + "");
                Logger.log("unionid", platform.getDb().get("unionid"));
                Logger.log("openid", platform.getDb().get("openid"));
            }
            else
            {
                Logger.log("onComplete", "分享成功");
            }
        }

        public void onCancel(Platform platform, int i)
        {
            // Cancellation is logged with wording picked by action, like the other callbacks.
            if (ShareHelper.getAction().equals("login"))
            {
                Logger.log("onCancel", "登录取消");
            }
            else
            {
                Logger.log("onCancel", "分享取消");
            }
        }
    };
}
