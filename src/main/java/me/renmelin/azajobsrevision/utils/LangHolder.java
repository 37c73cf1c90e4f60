/*
 * Holds chat response texts in two ways: constants read once from the main config's chat.response
 * paths when the class is first loaded, and a separate runtime map from key to message. The
 * constants are grouped by the command they answer (job create, edit and delete, plus player job
 * actions), and the map is filled and read only through its two methods.
 */
package me.renmelin.azajobsrevision.utils;

import java.util.HashMap;
import java.util.Map;

public class LangHolder {

    /**
     * These initializers run on the first use of LangHolder, so MainConfig must already be loaded
     * by then. Later changes to the config do not reach these fields, and a path missing from the
     * config leaves its field null.
     */
    public static final String CHAT_RESPONSE_PREFIX = MainConfig.get().getString("chat.response.prefix");

    public static final String CHAT_RESPONSE_INVALID_PERMISSION = MainConfig.get().getString("chat.response.invalid-permission");
    public static final String CHAT_RESPONSE_MAX_TAX = MainConfig.get().getString("chat.response.job-max-tax");

    public static final String CHAT_RESPONSE_CREATE_INVALID_USAGE = MainConfig.get().getString("chat.response.job-creation-invalid-usage");
    public static final String CHAT_RESPONSE_CREATE_ALREADY_EXISTS = MainConfig.get().getString("chat.response.job-creation-exists");
    public static final String CHAT_RESPONSE_CREATE_CREATED = MainConfig.get().getString("chat.response.job-creation-created");

    public static final String CHAT_RESPONSE_EDIT_INVALID_USAGE = MainConfig.get().getString("chat.response.job-edit-invalid-usage");
    public static final String CHAT_RESPONSE_EDIT_DONT_EXIST = MainConfig.get().getString("chat.response.job-edit-dont-exists");
    public static final String CHAT_RESPONSE_EDIT_EDITED = MainConfig.get().getString("chat.response.job-edit-edited");

    public static final String CHAT_RESPONSE_DELETE_INVALID_USAGE = MainConfig.get().getString("chat.response.job-delete-invalid-usage");
    public static final String CHAT_RESPONSE_DELETE_DONT_EXIST = MainConfig.get().getString("chat.response.job-delete-dont-exists");
    public static final String CHAT_RESPONSE_DELETE_DELETED = MainConfig.get().getString("chat.response.job-delete-deleted");

    public static final String CHAT_RESPONSE_PLAYER_JOB_DONT_EXIST = MainConfig.get().getString("chat.response.player-job-dont-exist");
    public static final String CHAT_RESPONSE_PLAYER_JOB_ALREADY_WORKING = MainConfig.get().getString("chat.response.player-job-already-working");
    public static final String CHAT_RESPONSE_PLAYER_NEW_JOB = MainConfig.get().getString("chat.response.player-new-job");
    public static final String CHAT_RESPONSE_PLAYER_QUIT_JOB = MainConfig.get().getString("chat.response.player-quit-job");
    public static final String CHAT_RESPONSE_PLAYER_JOB = MainConfig.get().getString("chat.response.player-job");
    public static final String CHAT_RESPONSE_PLAYER_UNEMPLOYED = MainConfig.get().getString("chat.response.player-unemployed");

    /**
     * Not tied to the constants above; it holds only what addMessage has put in.
     */
    private static final Map<String, String> messages = new HashMap<>();

    /**
     * A duplicate key replaces the earlier message.
     */
    public static void addMessage(String key, String message) {
        messages.put(key, message);
    }

    /**
     * Returns null for a key that was never added.
     */
    public static String getMessage(String key) {
        return messages.get(key);
    }

}
