package ru.pelrorex.ui.fragments.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.ChatApi;
import ru.pelrorex.api.model.chat.ChatPacket;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.task.match.MatchChatTask;
import ru.pelrorex.task.match.SendMessageTask;
import ru.pelrorex.ui.activities.ProfileActivity;
import ru.pelrorex.ui.adapter.match.MatchChatAdapter;
import ru.pelrorex.ui.delegates.ChatDelegate;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.chat.MessageItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.ChatObservable;
import ru.pelrorex.ui.views.match.ChatMessageView;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.ToastUtils;
import ru.pelrorex.util.text.StringUtils;

public class MatchChatFragment extends BaseMatchFragment implements Observer {
    @Inject protected Provider<MatchChatTask> mChatTasks;
    @Inject protected Provider<SendMessageTask> mSendMessageTasks;

    private ChatMessageView mChatMessageView;
    private MatchChatAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private int mChatTaskToken;
    private int mSendMessageTaskToken;

    protected long mMatchId;
    private long mUserId;

    @Override
    public int getTabId() {
        // Tab id 4 also gives this fragment the tag match_page_4.
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getMatchId reads the callback, which onAttach sets before onCreate, so the activity must
        // implement Callback.
        mMatchId = getMatchId();

        mAdapter = new MatchChatAdapter(getResources());
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_chat, container, false);

        mLayoutManager = buildLayoutManager(inflater.getContext());
        RecyclerView recyclerView = Views.find(root, R.id.rv_items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mChatMessageView = Views.find(root, R.id.cmv_chat_message);
        mChatMessageView.setCallback(mChatMessageCallback);

        return root;
    }

    // чат с периодическим обновлением,
    // запрос выполняется при каждом старте фрагмента
    @Override
    public boolean shouldExecuteRequestOnViewCreated() {
        return false;
    }

    @Override
    public void executeRequest(boolean needCache) {
        mChatTaskToken = executor.execute(mChatTasks.get().withParams(mMatchId, needCache));
    }

    @Override
    public void onStart() {
        super.onStart();

        // пользователь авторизован или нет
        boolean userAuthorized = authManager.isUserAuthorized();
        // User id is refreshed on each start so ownership marks follow the current login.
        mUserId = authManager.getId();

        mChatMessageView.setVisibility(View.VISIBLE);
        mChatMessageView.setUserAuthorized(userAuthorized);

        // если пользователь сейчас не авторизован, очищаем текст сообщения
        if (!userAuthorized) {
            mChatMessageView.clearMessage();
        }

        ChatDelegate chatDelegate = getChatDelegate();
        boolean needReload = chatDelegate.onStart();

        // перезапрашиваем данные, если делегат сказал это сделать
        if(needReload) {
            executeRequest(false);
        }

        // проверяем на наличие новых сообщений в чате
        ChatObservable observable = chatDelegate.getObservable();
        // Messages buffered while the fragment was stopped are added before subscribing, then the
        // buffer is cleared so they are not added twice.
        if (observable.hasChanged()) {
            // получаем все сообщения
            List<ChatPacket.Message> messages = observable.getBuffer();

            if(!messages.isEmpty()) {
                final int size = messages.size();
                final List<MessageItem> items = new ArrayList<>(size);
                final Context context = getContext();

                for(int i = 0; i < size; i++) {
                    MessageItem item = buildItem(context, messages.get(i), mUserId);
                    if(item != null) {
                        items.add(item);
                    }
                }

                // добавляем сообщения в адаптер
                mAdapter.addItems(items);

                // очищаем буфер с сообщениями
                observable.clearBuffer();
            }
        }

        // подписываемся на новые сообщения
        observable.addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        getChatDelegate().getObservable().deleteObserver(this);
    }

    public void onEventMainThread(MatchChatTask.Event event) {
        // Only the response to the latest chat request is applied; older tokens and events taken
        // by handleEvent are ignored.
        if (mChatTaskToken == event.getToken() && !handleEvent(event)) {
            MessageItem[] messages = event.getValue();

            // проверяем, что последнее сообщение в списке видимо
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // Checked before replacing items, since after the update the old last position no
            // longer marks the bottom.
            boolean needScrollAfterUpdateAdapter = lastVisibleItem != RecyclerView.NO_POSITION &&
                    lastVisibleItem == mAdapter.getItemCount() - 1;

            // заменяем сообщения из адаптера на полученные с сервера + сообщения, которые поступили,
            // но еще отсутствуют на сервере
            // getItems() is copied before clear(), which empties the adapter's own list, so the
            // merge sees the messages shown so far; emptyIfNull guards a null list.
            List<MessageItem> adapterItems = new ArrayList<>(CollectionUtils.emptyIfNull(mAdapter.getItems()));
            mAdapter.clear();
            mAdapter.addItems(mergeItems(messages, adapterItems));

            // скроллим в самый низ (если последнее сообщение в списке было видимо)
            if(needScrollAfterUpdateAdapter) {
                mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            // если не прилетело ни одного сообщения, показываем внутреннюю заглушку
            updateZeroView(mAdapter.getItemCount() > 0);
        }
    }

    public void onEventMainThread(SendMessageTask.Event event) {
        // isAdded guards getContext and showProfile when the response arrives after detach.
        if (mSendMessageTaskToken == event.getToken() && isAdded()) {
            if (event.isError()) {
                ToastUtils.show(getContext(), R.string.message_send_error);
            } else {
                ChatApi.SendResult result = event.getValue();

                if (result.isSuccess) {
                    // прячем клавиатуру, если сообщение успешно отправлено
                    mChatMessageView.hideKeyboard();
                    mChatMessageView.clearMessage();

                    analytics.track(Event.POST_MESSAGE_TO_CHAT, mMatchId, Screen.withId("match/%d/chat", mMatchId));
                } else {
                    // An unauthorized result logs the user out before opening the profile screen.
                    if (result.isUnauthorized) {
                        // разлогиниваем пользователя
                        authManager.logOutSync();
                        // открываем профиль
                        showProfile();

                        ToastUtils.show(getContext(), R.string.message_send_error_unauthorized);
                    } else {
                        ToastUtils.show(getContext(), R.string.message_send_error);
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Data is cast without a check, so the observable must only notify with chat messages.
        ChatPacket.Message message = (ChatPacket.Message) data;

        // проверяем, что последнее сообщение в списке видимо
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        int itemCount = mAdapter.getItemCount();
        // Item count is captured before adding so that the zero view is switched only on the first
        // message.
        boolean needScrollAfterUpdateAdapter = lastVisibleItem != RecyclerView.NO_POSITION &&
                lastVisibleItem == itemCount - 1;

        MessageItem messageItem = buildItem(getContext(), message, mUserId);

        if(messageItem != null) {
            // добавляем полученное сообщение
            mAdapter.addItem(messageItem);

            // если количество итемов в адаптере было нулевым,
            // значит скорее всего нужно показать скрытый zeroView
            if (itemCount == 0) {
                updateZeroView(true);
            }

            // если последнее сообщение было видно до обновления списка сообщений,
            // скроллим вниз
            if (needScrollAfterUpdateAdapter) {
                mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    protected void showProfile() {
        Activity activity = getActivity();
        // getActivity is not null-checked here; callers must ensure the fragment is added.
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    @Override
    public String getScreenName() {
        return Screen.withId("match/%d/chat", getMatchId());
    }

    private static LinearLayoutManager buildLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // скроллим до конца при создании адаптера
        layoutManager.setStackFromEnd(true);
        return layoutManager;
    }

    private static MessageItem buildItem(Context context, ChatPacket.Message message, long userId) {
        // создаем item, только если не пришло пустое сообщение
        MessageItem item = null;
        if (!StringUtils.isEmpty(message.getUserName()) && !StringUtils.isEmpty(message.getContent())) {
            // The timestamp is in seconds, e.g. 1500 becomes 1500000 ms for DateUtils, while the
            // item keeps the raw seconds.
            long millis = message.getTimestamp() * 1000L;
            item = new MessageItem(message.getId(),
                    Html.fromHtml(message.getUserName()).toString(),
                    Html.fromHtml(message.getContent()).toString(),
                    message.getTimestamp(),
                    formatTime(context, millis),
                    (userId > 0 && message.getUserId() == userId));
        }
        return item;
    }

    private static String formatTime(Context context, long millis) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        // The date is added only for messages not from today; today's show just the time.
        if (!DateUtils.isToday(millis)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, millis, flags);
    }

    /**
     * Объединяет сообщения с сервера и сообщения, которые были получены до начала запроса,
     * но еще не отражены на сервере
     *
     * @param serverMessages - сообения, полученные с сервера
     * @param adapterMessages - сообщения в адаптере
     */
    private static List<MessageItem> mergeItems(MessageItem[] serverMessages, List<MessageItem> adapterMessages) {
        // With an empty server batch the adapter list itself is returned unchanged.
        List<MessageItem> items = adapterMessages;

        if(serverMessages.length > 0) {
            // высчитываем индекс в адаптере, следующий за полученным последним сообщением с сервера
            int start = indexOf(adapterMessages, serverMessages[serverMessages.length - 1]) + 1;
            // в случае если такое сообщение найдено - добавляем все сообщения после
            // полученного последнего сообщения с сервера
            if (start > 0) {
                // Capacity is 1.5 times the merged size, e.g. 4 leftover adapter items plus 20
                // server items gives 36.
                items = new ArrayList<>((adapterMessages.size() - start + serverMessages.length) * 3 / 2);
                items.addAll(Arrays.asList(serverMessages));
                items.addAll(adapterMessages.subList(start, adapterMessages.size()));
            } else {
                List<MessageItem> serverItems = Arrays.asList(serverMessages);
                items = new ArrayList<>((adapterMessages.size() + serverMessages.length) * 3 / 2);
                items.addAll(serverItems);
                // если последний итем в адаптере не нашелся в только что полученной с сервера пачке сообщений,
                // значит нужно добавить сообщения из адаптера
                if (!adapterMessages.isEmpty() && indexOf(serverItems, adapterMessages.get(adapterMessages.size() - 1)) < 0) {
                    items.addAll(adapterMessages);
                }
            }
        }

        return items;
    }

    private static <T extends Item> int indexOf(final List<T> items, final MessageItem target) {
        int result = -1;
        int size = items.size();

        for (int i = 0; i < size; i++) {
            // Items are cast to MessageItem unchecked and matched by id alone; the first match
            // wins, -1 if none.
            MessageItem item = (MessageItem) items.get(i);
            if (item.getId() == target.getId()) {
                result = i;
                break;
            }
        }

        return result;
    }

    private ChatMessageView.Callback mChatMessageCallback = new ChatMessageView.Callback() {
        @Override public void onSend(String text) {
            // Each send overwrites the token, so only the latest send's result is handled.
            mSendMessageTaskToken = executor.execute(mSendMessageTasks.get().withParams(text, mMatchId));
        }

        @Override public void onAuthClick() {
            if(isAdded()) {
                showProfile();
            }
        }
    };
}
