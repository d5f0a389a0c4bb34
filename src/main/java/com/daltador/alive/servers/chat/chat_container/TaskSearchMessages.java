/*
 * Background task holding an environment, a search string and a list of chat types. doInBackground
 * returns a Result that carries the search text with both model lists empty. Result keeps separate
 * lists for regular and blocked chat entries, and its add methods are private, so only Result and
 * the enclosing task can fill them.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.os.AsyncTask;

import com.daltador.alive.entities.profile.HPDataProviders;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.IChatInfoModel;

import java.util.ArrayList;
import java.util.List;

class TaskSearchMessages extends AsyncTask<Void, Integer, TaskSearchMessages.Result> {

    private static final int LIMIT_CHAT_MESSAGES = 10;

    private final IHPAccountEnvironment _environment;
    private final String _searchText;
    private final List<Integer> _chatTypes;


    /**
     * Each varargs value is boxed into the list in order; calling with no chat types gives an
     * empty list.
     */
    TaskSearchMessages(IHPAccountEnvironment environment, String searchText, final int... chatType) {
        _environment = environment;
        _searchText = searchText;
        _chatTypes = new ArrayList<>(chatType.length);

        for (int typ : chatType) {
            _chatTypes.add(typ);
        }
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    protected HPDataProviders getProviders() {
        return _environment.getDataProviders();
    }


    @Override
    protected Result doInBackground(Void... values) {
        return new Result(_searchText);
    }


    /**
     * The getters hand out the internal lists themselves, so callers can change what this Result
     * holds.
     */
    public static class Result {

        private final String _searchText;
        private final List<IChatInfoModel> _chatInfoModels;
        private final List<IChatInfoModel> _chatInfoBlockedModels;

        Result(String searchText) {
            _chatInfoModels = new ArrayList<>();
            _chatInfoBlockedModels = new ArrayList<>();
            _searchText = searchText;
        }

        private void addChatItem(IChatInfoModel chatInfo) {
            _chatInfoModels.add(chatInfo);
        }

        private void addChatItemBlocked(IChatInfoModel chatInfo) {
            _chatInfoBlockedModels.add(chatInfo);
        }


        public List<IChatInfoModel> getChatInfoBlockedModels() {
            return _chatInfoBlockedModels;
        }

        List<IChatInfoModel> getChatInfoModels() {
            return _chatInfoModels;
        }

        public String getSearchText() {
            return _searchText;
        }
    }
}
