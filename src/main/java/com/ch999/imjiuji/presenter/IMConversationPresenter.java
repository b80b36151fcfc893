/*
 * Connects a screen to ConversationHelper. Each load method starts a request through the helper,
 * using a ResultCallback built from the stored context and a new ResponseParser. It logs the
 * outcome under the IM log tag, then passes the cast result, or the exception's localized message,
 * to the ConversationView given at construction. Loaded user info is also put into the shared
 * UserInfoCache after the view is told.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;

import com.beetle.bauhinia.helper.IMHelper;
import com.ch999.imjiuji.helper.ConversationHelper;
import com.ch999.imjiuji.model.IMMyConversation;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.Logger;

import cache.UserInfoCache;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import okhttp3.Call;

public class IMConversationPresenter {

    /**
     * Receives the outcome of both loads: each load reports through its own Loaded or Error
     * method.
     */
    public interface ConversationView {
        void onConversationsLoaded(List<IMMyConversation> data);

        void onConversationsError(String errorMsg);

        void onUserInfoLoaded(IMUserInfo imUserInfo);

        void onUserInfoError(String errorMsg);
    }

    private Context context;

    private ConversationView view;

    private ConversationHelper helper;

    /**
     * The helper is built from the same context. The view is stored without a null check, so every
     * callback needs a non-null view.
     */
    public IMConversationPresenter(Context context, ConversationView conversationView) {
        this.context = context;
        helper = new ConversationHelper(context);
        this.view = conversationView;
    }

    public void loadConversations(){
        helper.getHistoryConversations(new ResultCallback<List<IMMyConversation>>(context, new ResponseParser()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                Logger.log(IMHelper.IMOA_LOG_TAG, "getHistoryConvFail:" + e.getLocalizedMessage());
                view.onConversationsError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object result, @Nullable String json, @Nullable String id, int status) {
                Logger.log(IMHelper.IMOA_LOG_TAG, "getHistoryConvSucc:" + json);
                // The unchecked cast relies on the parser producing a List of IMMyConversation,
                // because the element type is not checked here.
                List<IMMyConversation> data = (List<IMMyConversation>) result;
                view.onConversationsLoaded(data);
            }
        });
    }

    /**
     * Both uid and username go to the helper lookup. On success the view is notified before the
     * cache is updated.
     */
    public void loadUserInfo(String uid, String username) {
        helper.getUserInfoByUsername(context, uid, username, new ResultCallback<IMUserInfo>(context, new ResponseParser()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                Logger.log(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + e.getLocalizedMessage());
                view.onUserInfoError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object result, @Nullable String json, @Nullable String id, int status) {
                Logger.log(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + json);
                IMUserInfo data = (IMUserInfo) result;
                view.onUserInfoLoaded(data);
                // keep the loaded user info in the shared cache
                UserInfoCache.getInstance().put(data);
            }

        });
    }

}
