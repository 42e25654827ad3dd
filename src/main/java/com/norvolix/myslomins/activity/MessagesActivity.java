/*
 * Lists messages from the API and shows a tapped message in a dialog. onCreate starts the
 * getMessages request, and MessagesSubscriber receives the response and passes it into
 * MessagesViewModel. ActivityCallback observes the view model's messages LiveData. The adapter
 * reports taps through showMessageDialog.
 */
package com.norvolix.myslomins.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MessageAdapter;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityMessagesBinding;

import listener.ActivityCallback;
import listeners.AboutBackClickListener;
import listeners.DialogClickListener;

import model.Message;
import model.MessagesResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import viewmodel.MessagesSubscriber;
import viewmodel.MessagesViewModel;

public final class MessagesActivity extends AppCompatActivity implements MessageAdapter.OnMessageClickListener {

    public ActivityMessagesBinding binding;
    public MessagesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_messages);

        viewModel = new ViewModelProvider(this).get(MessagesViewModel.class);

        binding.toolbar.titleText.setText("Messages");
        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(this));

        // Request the messages and hand the result to the view model
        Observable<MessagesResponse> request = viewModel.repository.apiService.getMessages();
        // The network call runs on the RxJava io scheduler, and results are delivered on the
        // Android main thread so the subscriber can update the view model where LiveData observers
        // expect it.
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessagesSubscriber(viewModel));

        // Registering the observer after subscribing loses nothing, because observeOn posts
        // delivery to the main thread, which is still busy running onCreate, so results arrive
        // only after this method returns.
        viewModel.messages.observe(this, new ActivityCallback(this));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void showMessageDialog(Message message) {
        new AlertDialog.Builder(this, R.style.message_dialog)
                .setTitle(message.getTitle())
                .setMessage(message.getBody())
                .setPositiveButton("OK", DialogClickListener.OK)
                .show();
    }
}
