package app.config;

import android.text.TextUtils;

import app.home.BtgoPreferences;
import app.model.WelfarePromptInfo;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Reads settings out of the app's global config (command 10608), as ServerConfig last saved it.
 */
public class ConfigManager {

    public static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * The config's "welfare_prompt" object; null when no config was saved or it has none.
     */
    public WelfarePromptInfo getWelfarePrompt() {
        String config = BtgoPreferences.getInstance().getGlobalConfig();
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JSONObject prompt = new JSONObject(config).optJSONObject("welfare_prompt");
            return prompt == null ? null : new Gson().fromJson(prompt.toString(), WelfarePromptInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-reads the saved global config into ServerConfig's fields.
     */
    public void refresh() {
        ServerConfig.loadFromCache();
    }
}
