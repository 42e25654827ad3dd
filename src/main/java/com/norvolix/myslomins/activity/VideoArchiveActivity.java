/*
 * Lists the video clips of one device, passed as the parcelable "Device Item" extra, with a day
 * filter. onCreate reads the session id from "userInfo" preferences, fills the view model's date
 * filters with "All Days" and then today back to thirty days ago, starts an unfiltered load, and
 * observes the clip and error live data. Each filter becomes a popup menu item whose id is its
 * list index. Tapping a clip formats the epoch millis in its date string and opens
 * VideoClipActivity with the device name, that time and the clip id.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import i2.VideoArchiveClickListener;
import i2.VideoArchiveMenuListener;
import i2.VideoArchiveObserver;
import i2.MenuOpenClickListener;

import j2.ClipListAdapter;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import k2.VideoArchiveBinding;

import l2.DateFilter;
import l2.ClipUrl;

import model.Device;

import n2.VideoArchiveViewModel;

import org.jetbrains.annotations.NonNls;

public final class VideoArchiveActivity extends AppCompatActivity implements ClipListAdapter.OnClipClickListener {
    public VideoArchiveBinding binding;
    public Device device;
    public SharedPreferences sharedPreferences;
    public String appSid;
    public VideoArchiveViewModel viewModel;
    /**
     * Passed as the selector to VideoArchiveClickListener and VideoArchiveObserver, where the
     * other case uses the literal 1.
     */
    public static final int zeroValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_archive);
        viewModel = new ViewModelProvider(this).get(VideoArchiveViewModel.class);

        binding.toolbar.titleText.setText(getString(R.string.video_clips_text));

        binding.toolbar.backButton.setOnClickListener(new VideoArchiveClickListener(this, zeroValue));

        Device item = getIntent().getParcelableExtra("Device Item");
        // A missing extra throws here at launch instead of failing later at device.getName().
        Objects.requireNonNull(item);
        device = item;

        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // getString is typed String, so String.valueOf(Object) runs and a missing key yields the
        // text "null", never a null reference.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        binding.toolbar.subtitleText.setText(device.getName());
        binding.toolbar.subtitleText.setVisibility(View.VISIBLE);

        binding.toolbar.filterText.setText(getString(R.string.all_days));
        binding.toolbar.filterText.setVisibility(View.VISIBLE);

        binding.toolbar.filterButton.setOnClickListener(new VideoArchiveClickListener(this, 1));

        // filter date
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("EEEE, MM/dd/yyyy");
        DateTimeFormatter queryFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDateTime ldtStart = LocalDateTime.now();
        // Exclusive end of the loop; it shares its time of day with ldtStart, so the walk stops
        // right after today's entry.
        LocalDateTime nowPlusOne = ldtStart.plusDays(1);
        LocalDateTime nowMinus30 = ldtStart.minusDays(30);

        // Steps one day at a time from thirty days ago through today. Tomorrow is never added, so
        // this yields 31 entries. The view model outlives a turned screen, so its list starts empty.
        viewModel.dateFilters.clear();
        while(nowMinus30.isBefore(nowPlusOne)){
            @NonNls String logTag = "DTFilter: ";
            Log.i(logTag, nowMinus30.format(dateFormatter).toString());
            Log.i(logTag, nowMinus30.format(queryFormatter).toString());
            viewModel.dateFilters.add(new DateFilter(nowMinus30.format(dateFormatter).toString(), nowMinus30.format(queryFormatter).toString()));
            nowMinus30 = nowMinus30.plusDays(1);
        }


        // The empty second value matches the empty date given to the first loadClips call; after
        // the reverse below this entry sits at index 0, followed by today and down to thirty days
        // ago.
        DateFilter df = new DateFilter("All Days", "");
        viewModel.dateFilters.add(df);
        Collections.reverse(viewModel.dateFilters);

        @NonNls String dtListTag = "DtFilterList: ";
        Log.i(dtListTag, viewModel.dateFilters.toString());

        @NonNls String nowLogTag = "Now + 1";
        Log.i(nowLogTag,
                LocalDateTime.now().plusDays(1).format(queryFormatter).toString());

        @NonNls String nowMinusLogTag = "Now - 30";
        Log.i(nowMinusLogTag,
                LocalDateTime.now().minusDays(30).format(queryFormatter).toString());

        // The initial load uses the empty date, matching the "All Days" text set on the toolbar
        // above.
        viewModel.loadClips(appSid, device.getDeviceKey(), "");

        // Bound to this activity's lifecycle, so updates arrive only while it is started; selector
        // 0 handles clips and 1 handles errors.
        viewModel.clipsData.observe(this, new VideoArchiveObserver(this, zeroValue));
        viewModel.errorData.observe(this, new VideoArchiveObserver(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        PopupMenu popup = new PopupMenu(this, binding.dateFilterLayout);
        popup.inflate(R.menu.config_menu);

        for (int i = 0; i < viewModel.dateFilters.size(); i++) {
            Menu menu = popup.getMenu();
            // The item id equals the filter's index in dateFilters, so id 0 is "All Days" and id 1
            // is today; these items come after any inflated from config_menu.
            menu.add(Menu.NONE, i, Menu.NONE, viewModel.dateFilters.get(i).label);
        }

        popup.setOnMenuItemClickListener(new VideoArchiveMenuListener(this));

        binding.dateFilterLayout.setOnClickListener(new MenuOpenClickListener(popup, 3));
    }


    @Override
    public void onClipClick(ClipUrl clipUrl) {
        Intent intent;

        // the date value holds the epoch millis between "(" and "-"
        int startIndex = clipUrl.getDateValue().indexOf("(") + 1;
        // Worked example: for "(86400000-0000)" startIndex is 1 and endIndex is 9, giving
        // "86400000". Without a "-" endIndex is -1 and substring throws; without a "(" the start
        // falls back to 0.
        int endIndex = clipUrl.getDateValue().indexOf("-");
        String epochValue = clipUrl.getDateValue().substring(startIndex, endIndex);

        // Uses the device's default locale and time zone; M is unpadded, dd is padded and hh is
        // the 12-hour clock. At UTC, 86400000 gives "1/02/1970 12:00 AM".
        String formattedDate = new SimpleDateFormat("M/dd/yyyy hh:mm aa").format(new Date(Long.parseLong(epochValue)));
        // Locale.ROOT keeps the lowercasing independent of the device language, so the example
        // becomes "1/02/1970 12:00 am".
        formattedDate = ((String)formattedDate).toLowerCase(Locale.ROOT);

        intent = new Intent(this, VideoClipActivity.class);


        // VideoClipActivity requires the first two keys and reads "Clip ID" with getIntExtra, so
        // the id is found only if it is stored as an int extra; otherwise it falls back to 0.
        startActivity(intent
                .putExtra("Device Name", device.getName())
                .putExtra("Clip Date", formattedDate)
                .putExtra("Clip ID", clipUrl.getClipId()));
    }
}
