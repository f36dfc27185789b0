/*
 * Exercises the video collection and the single-video screen under Robolectric, with data from the
 * local server rule. The list test reaches into the first fragment of VideoListActivity and waits
 * for its adapter. It then lays out the list and drives one row's VideoPlayerView directly,
 * calling the player's info listener by reflection. The action tests dispatch a video action
 * through PageRouter from a host activity, then follow the AppVideoActivity it started. They check
 * the game name, playing state, landscape flag and video path there.
 */
package app.games;

import static app.games.GameScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import com.brivivia.android.ui.activity.AppVideoActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.adapter.VideoListAdapter;
import com.brivivia.android.ui.fragment.VideoListFragment;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import account.Screens;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/**
 * The video collection: its first page lists the stand-in server's games that have a video, and
 * a row's start button plays that game's video in the row's player, which an ordinary info event
 * from the player doesn't stop. A video action (68, as banners carry it) opens the game's video
 * screen, which starts playing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void reset() throws Exception {
        Screens.reset();
    }

    @Test
    public void theVideoListLoadsAndARowPlaysItsVideo() throws Exception {
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The first fragment is the recommended tab. Its adapter exists only once data has come
        // back, which is why the wait checks it for null before counting rows.
        VideoListFragment recommended = (VideoListFragment) videos.fragments.get(0);
        waitUntil(() -> recommended.mAdapter != null && recommended.mAdapter.getItemCount() == 2);
        recommended.mRecyclerView.measure(0, 0);
        // Without this layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        recommended.mRecyclerView.layout(0, 0, 480, 800);
        VideoListAdapter.ViewHolder row = (VideoListAdapter.ViewHolder) recommended.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("星海传说", row.mTvGameName.getText().toString());

        VideoPlayerView player = row.mViewVideo;
        // A fresh row's player is idle until its start button is tapped.
        assertFalse(player.getPlayingState());
        player.bigStartButton.performClick();
        assertTrue(player.getPlayingState());
        // The path is the server base URL plus the id of the first row's game, 10, so the row
        // plays its own game's video.
        assertEquals(local.server.baseUrl + "/video/10.mp4", shadowOf(player.videoView).getVideoPath());

        // an ordinary info event from the player, such as a metadata update, leaves it playing
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(player.videoView, "mOnInfoListener");
        // The listener is read from the VideoView by reflection, since it is set inside the
        // player. It is called with a null MediaPlayer and a metadata-update code to show that
        // such an event leaves the playing state alone.
        info.onInfo(null, MediaPlayer.MEDIA_INFO_METADATA_UPDATE, 0);
        assertTrue(player.getPlayingState());
    }

    @Test
    public void aVideoActionOpensTheVideoScreenPlaying() throws Exception {
        // host() from GameScreensTest gives the router a screen to start from.
        // GameScreensTest.follow then builds the activity that screen started.
        Activity host = new GameScreensTest().host();
        // The islandscape=1 query goes with the landscape flag checked below. The whole URL, query
        // included, must come back unchanged as the video path.
        String url = local.server.baseUrl + "/video/10.mp4?islandscape=1";
        JsonObject action = new JsonObject();
        action.addProperty("actid", 68);
        action.addProperty("url", url);
        // actdata is a JSON string inside the action, not a nested object. Its appid and appname
        // fill the screen's game block, and the name is checked below.
        action.addProperty("actdata", "{\"appid\":\"10\",\"appname\":\"星海传说\"}");
        PageRouter.dispatch(ActionInfo.fromJson(action.toString()));

        AppVideoActivity video = GameScreensTest.follow(host, AppVideoActivity.class);
        assertEquals("星海传说", video.mTvGameName.getText().toString());
        assertTrue(video.mViewVideo.getPlayingState());
        assertTrue(video.landscape);
        assertEquals(url, shadowOf(video.mViewVideo.videoView).getVideoPath());
    }

    @Test
    public void aVideoActionWithoutAGameIgnoresATapOnTheGameBlock() throws Exception {
        Activity host = new GameScreensTest().host();
        JsonObject action = new JsonObject();
        action.addProperty("actid", 68);
        action.addProperty("url", local.server.baseUrl + "/video/10.mp4");
        PageRouter.dispatch(ActionInfo.fromJson(action.toString()));

        AppVideoActivity video = GameScreensTest.follow(host, AppVideoActivity.class);
        video.mLayoutAppInfo.performClick();
        // A tap on that block must neither finish the screen nor start another activity.
        assertFalse(video.isFinishing());
        assertEquals(null, shadowOf(video).getNextStartedActivity());
    }
}
