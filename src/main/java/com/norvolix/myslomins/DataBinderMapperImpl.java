/*
 * Turns an Android layout resource id and the root view inflated from it into the matching data
 * binding object. A static table maps each of the 21 supported layout ids to a small local number.
 * getDataBinder looks the id up, checks that the root view's tag names the same layout, and
 * constructs that layout's binding class. A layout id missing from the table gives null, while a
 * known layout whose root has no tag or a different tag raises an exception. collectMappers
 * returns one further mapper, from the base adapters library, for the framework to use alongside
 * this one.
 */
package com.norvolix.myslomins;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityAboutBindingImpl;
import bindings.ActivityConfigBindingImpl;
import bindings.ActivityConfigMultiBindingImpl;
import bindings.ActivityConfigSingleBindingImpl;
import bindings.ActivityDoorLockBindingImpl;
import bindings.ActivityLoginBindingImpl;
import bindings.ActivityMessagesBindingImpl;
import bindings.ActivityProductsBindingImpl;
import bindings.ActivityRefreshPanelBindingImpl;
import bindings.ActivityRenameBindingImpl;
import bindings.ActivitySecurityBindingImpl;
import bindings.ActivitySecurityCodeBindingImpl;
import bindings.ActivityStartBindingImpl;
import bindings.ActivitySwitchBindingImpl;
import bindings.ActivitySystemMessagesBindingImpl;
import bindings.ActivityThermostatBindingImpl;
import bindings.ActivityVideoArchiveBindingImpl;
import bindings.ActivityVideoBindingImpl;
import bindings.ActivityVideoClipBindingImpl;
import bindings.ActivityWebViewBindingImpl;
import bindings.ActivityZonesBindingImpl;

/**
 * Answers binding lookups only through the static table and switch below, so a new binding layout
 * needs four matching additions: a constant, a put in the static block, a case in getDataBinder
 * and the import of its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local layout numbers run from 1 to 21 with no gaps or repeats. Zero is never used because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
     * these layouts".
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    
    private static final int LAYOUT_ACTIVITYCONFIG = 2;
    
    private static final int LAYOUT_ACTIVITYCONFIGMULTI = 3;
    
    private static final int LAYOUT_ACTIVITYCONFIGSINGLE = 4;
    
    private static final int LAYOUT_ACTIVITYDOORLOCK = 5;
    
    private static final int LAYOUT_ACTIVITYLOGIN = 6;
    
    private static final int LAYOUT_ACTIVITYMESSAGES = 7;
    
    private static final int LAYOUT_ACTIVITYPRODUCTS = 8;
    
    private static final int LAYOUT_ACTIVITYREFRESHPANEL = 9;
    
    private static final int LAYOUT_ACTIVITYRENAME = 10;
    
    private static final int LAYOUT_ACTIVITYSECURITY = 11;
    
    private static final int LAYOUT_ACTIVITYSECURITYCODE = 12;
    
    private static final int LAYOUT_ACTIVITYSTART = 13;
    
    private static final int LAYOUT_ACTIVITYSWITCH = 14;
    
    private static final int LAYOUT_ACTIVITYSYSTEMMESSAGES = 15;
    
    private static final int LAYOUT_ACTIVITYTHERMOSTAT = 16;
    
    private static final int LAYOUT_ACTIVITYVIDEO = 17;
    
    private static final int LAYOUT_ACTIVITYVIDEOARCHIVE = 18;
    
    private static final int LAYOUT_ACTIVITYVIDEOCLIP = 19;
    
    private static final int LAYOUT_ACTIVITYWEBVIEW = 20;
    
    private static final int LAYOUT_ACTIVITYZONES = 21;
    
    /**
     * Maps R.layout resource ids, which are large values set when resources are compiled, to the
     * compact 1 to 21 numbers so that getDataBinder can switch on them. The initial capacity of 21
     * matches the 21 entries added below, so the array is not resized while it is filled. It is
     * public and mutable, so any put from elsewhere changes what getDataBinder recognises.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
    
    static {
        // Runs once, when the class is loaded, so the table is full before any getDataBinder call.
        // Every supported layout needs exactly one put here; a layout left out falls through to
        // the null result even if it has a case below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config, LAYOUT_ACTIVITYCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_multi, LAYOUT_ACTIVITYCONFIGMULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_single, LAYOUT_ACTIVITYCONFIGSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_door_lock, LAYOUT_ACTIVITYDOORLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_products, LAYOUT_ACTIVITYPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_panel, LAYOUT_ACTIVITYREFRESHPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rename, LAYOUT_ACTIVITYRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_code, LAYOUT_ACTIVITYSECURITYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch, LAYOUT_ACTIVITYSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_messages, LAYOUT_ACTIVITYSYSTEMMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat, LAYOUT_ACTIVITYTHERMOSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_archive, LAYOUT_ACTIVITYVIDEOARCHIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_clip, LAYOUT_ACTIVITYVIDEOCLIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zones, LAYOUT_ACTIVITYZONES);
    }
    
    @Override
    public List<DataBinderMapper> collectMappers() {
        // The list is sized for its single element: a mapper from
        // androidx.databinding.library.baseAdapters.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    /**
     * Returns a binding only for a layout in the table whose root view carries the expected tag.
     * Example: R.layout.activity_login looks up 6, which selects the LAYOUT_ACTIVITYLOGIN case; a
     * root tagged "layout/activity_login_0" yields a new ActivityLoginBindingImpl, any other tag
     * throws IllegalArgumentException, and a null tag throws RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table reads as 0, which skips the whole block and ends at the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be supported, so views from other
            // layouts are never checked for one.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns or throws, so no case falls through to the next one or
            // reaches the null return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // The comparison is made on the string literal, so a tag that is not a String
                    // simply fails to match and leads to the exception below rather than to a
                    // ClassCastException.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The message carries the received tag, which shows which layout the view was
                    // actually inflated from.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFIG: {
                    if ("layout/activity_config_0".equals(tag)) {
                        return new ActivityConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFIGMULTI: {
                    if ("layout/activity_config_multi_0".equals(tag)) {
                        return new ActivityConfigMultiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_config_multi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFIGSINGLE: {
                    if ("layout/activity_config_single_0".equals(tag)) {
                        return new ActivityConfigSingleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_config_single is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOORLOCK: {
                    if ("layout/activity_door_lock_0".equals(tag)) {
                        return new ActivityDoorLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_door_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGES: {
                    if ("layout/activity_messages_0".equals(tag)) {
                        return new ActivityMessagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRODUCTS: {
                    if ("layout/activity_products_0".equals(tag)) {
                        return new ActivityProductsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_products is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREFRESHPANEL: {
                    if ("layout/activity_refresh_panel_0".equals(tag)) {
                        return new ActivityRefreshPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refresh_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRENAME: {
                    if ("layout/activity_rename_0".equals(tag)) {
                        return new ActivityRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSECURITY: {
                    if ("layout/activity_security_0".equals(tag)) {
                        return new ActivitySecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSECURITYCODE: {
                    if ("layout/activity_security_code_0".equals(tag)) {
                        return new ActivitySecurityCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSWITCH: {
                    if ("layout/activity_switch_0".equals(tag)) {
                        return new ActivitySwitchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSYSTEMMESSAGES: {
                    if ("layout/activity_system_messages_0".equals(tag)) {
                        return new ActivitySystemMessagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_system_messages is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTHERMOSTAT: {
                    if ("layout/activity_thermostat_0".equals(tag)) {
                        return new ActivityThermostatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_thermostat is invalid. Received: " + tag);
                }
                // activity_video, activity_video_archive and activity_video_clip share a prefix
                // but are separate table entries with their own tags, so a view from one never
                // matches the case of another.
                case  LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new ActivityVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOARCHIVE: {
                    if ("layout/activity_video_archive_0".equals(tag)) {
                        return new ActivityVideoArchiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_archive is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOCLIP: {
                    if ("layout/activity_video_clip_0".equals(tag)) {
                        return new ActivityVideoClipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_clip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZONES: {
                    if ("layout/activity_zones_0".equals(tag)) {
                        return new ActivityZonesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zones is invalid. Received: " + tag);
                }
            }
        }
        
        // Reached only when the layout id is not in the table.
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view variant; only the first view's tag is read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
