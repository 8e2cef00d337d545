/*
 * Maps this app's layout resource ids to their data binding classes, and maps tag strings and
 * variable ids back to their names. getDataBinder turns a resource id into a dense local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the string expected for
 * that layout, and builds the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id through InnerLayoutIdLookup, while convertBrIdToString turns a variable id into
 * its name through InnerBrLookup. Adding or removing a layout means editing three places in step:
 * the SparseIntArray, the switch, and the tag HashMap.
 */
package com.fenrizo.kgdq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrizo.kgdq.databinding.ActivityFeedbackBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityHistorySearchListBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityLrcFullBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityMainBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityMyWorksListBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityPlaySongsListBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityPlaylistBindingImpl;
import com.fenrizo.kgdq.databinding.ActivityPlaylistDetailBindingImpl;
import com.fenrizo.kgdq.databinding.ActivitySingingDetailsBindingImpl;
import com.fenrizo.kgdq.databinding.DialogCommonBindingImpl;
import com.fenrizo.kgdq.databinding.DialogDownloadingBindingImpl;
import com.fenrizo.kgdq.databinding.DialogFilePermissionBindingImpl;
import com.fenrizo.kgdq.databinding.DialogRingtoneOptionsBindingImpl;
import com.fenrizo.kgdq.databinding.DialogWatchVideoBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentHomeBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentMineBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentPlaylistDetailBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentRecommendListBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentRingToneListBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentSingingBindingImpl;
import com.fenrizo.kgdq.databinding.FragmentSongListBindingImpl;
import com.fenrizo.kgdq.databinding.ItemCollectPlaylistSongBindingImpl;
import com.fenrizo.kgdq.databinding.ItemHistoryTagBindingImpl;
import com.fenrizo.kgdq.databinding.ItemHotSingCardBindingImpl;
import com.fenrizo.kgdq.databinding.ItemMinePlaylistBindingImpl;
import com.fenrizo.kgdq.databinding.ItemMusicCardBindingImpl;
import com.fenrizo.kgdq.databinding.ItemPlaylistSongBindingImpl;
import com.fenrizo.kgdq.databinding.ItemRingsToneListBindingImpl;
import com.fenrizo.kgdq.databinding.ItemSongCardBindingImpl;
import com.fenrizo.kgdq.databinding.ItemSongListBindingImpl;
import com.fenrizo.kgdq.databinding.ItemTodaySingListBindingImpl;
import com.fenrizo.kgdq.databinding.ItemWorkListSongBindingImpl;
import com.fenrizo.kgdq.databinding.LayoutEmptyStateBindingImpl;
import com.fenrizo.kgdq.databinding.LayoutFloatingPlayerBindingImpl;
import com.fenrizo.kgdq.databinding.LayoutGlobalBottomPlayerBindingImpl;
import com.fenrizo.kgdq.databinding.PopupLeftToRightBindingImpl;
import com.fenrizo.kgdq.databinding.PopupPrivacyPolicyBindingImpl;
import com.fenrizo.kgdq.databinding.PopupRingsToneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that serves the 38 single-root layouts
 * listed below; all state is static and filled in static initializers, so instances carry no
 * fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 38 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean "not a layout of
   * this mapper"; giving any layout the number 0 would make getDataBinder silently return null for
   * it.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYHISTORYSEARCHLIST = 2;

  private static final int LAYOUT_ACTIVITYLRCFULL = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYWORKSLIST = 5;

  private static final int LAYOUT_ACTIVITYPLAYSONGSLIST = 6;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 7;

  private static final int LAYOUT_ACTIVITYPLAYLISTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYSINGINGDETAILS = 9;

  private static final int LAYOUT_DIALOGCOMMON = 10;

  private static final int LAYOUT_DIALOGDOWNLOADING = 11;

  private static final int LAYOUT_DIALOGFILEPERMISSION = 12;

  private static final int LAYOUT_DIALOGRINGTONEOPTIONS = 13;

  private static final int LAYOUT_DIALOGWATCHVIDEO = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 18;

  private static final int LAYOUT_FRAGMENTRINGTONELIST = 19;

  private static final int LAYOUT_FRAGMENTSINGING = 20;

  private static final int LAYOUT_FRAGMENTSONGLIST = 21;

  private static final int LAYOUT_ITEMCOLLECTPLAYLISTSONG = 22;

  private static final int LAYOUT_ITEMHISTORYTAG = 23;

  private static final int LAYOUT_ITEMHOTSINGCARD = 24;

  private static final int LAYOUT_ITEMMINEPLAYLIST = 25;

  private static final int LAYOUT_ITEMMUSICCARD = 26;

  private static final int LAYOUT_ITEMPLAYLISTSONG = 27;

  private static final int LAYOUT_ITEMRINGSTONELIST = 28;

  private static final int LAYOUT_ITEMSONGCARD = 29;

  private static final int LAYOUT_ITEMSONGLIST = 30;

  private static final int LAYOUT_ITEMTODAYSINGLIST = 31;

  private static final int LAYOUT_ITEMWORKLISTSONG = 32;

  private static final int LAYOUT_LAYOUTEMPTYSTATE = 33;

  private static final int LAYOUT_LAYOUTFLOATINGPLAYER = 34;

  private static final int LAYOUT_LAYOUTGLOBALBOTTOMPLAYER = 35;

  private static final int LAYOUT_POPUPLEFTTORIGHT = 36;

  private static final int LAYOUT_POPUPPRIVACYPOLICY = 37;

  private static final int LAYOUT_POPUPRINGSTONE = 38;

  /**
   * Translates an R.layout resource id, which is a large arbitrary int, into the small local
   * number used by the switch in getDataBinder; the initial capacity of 38 equals the number of
   * entries put below, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one R.layout constant with one local number; a layout left out here is never
    // reached by the switch even if it has a case, because the lookup yields 0 and the method
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_search_list, LAYOUT_ACTIVITYHISTORYSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lrc_full, LAYOUT_ACTIVITYLRCFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_works_list, LAYOUT_ACTIVITYMYWORKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_songs_list, LAYOUT_ACTIVITYPLAYSONGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_detail, LAYOUT_ACTIVITYPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singing_details, LAYOUT_ACTIVITYSINGINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_downloading, LAYOUT_DIALOGDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_permission, LAYOUT_DIALOGFILEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ringtone_options, LAYOUT_DIALOGRINGTONEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_video, LAYOUT_DIALOGWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_tone_list, LAYOUT_FRAGMENTRINGTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singing, LAYOUT_FRAGMENTSINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_list, LAYOUT_FRAGMENTSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_playlist_song, LAYOUT_ITEMCOLLECTPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_tag, LAYOUT_ITEMHISTORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_sing_card, LAYOUT_ITEMHOTSINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_playlist, LAYOUT_ITEMMINEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_card, LAYOUT_ITEMMUSICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_song, LAYOUT_ITEMPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rings_tone_list, LAYOUT_ITEMRINGSTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_card, LAYOUT_ITEMSONGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_list, LAYOUT_ITEMSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_sing_list, LAYOUT_ITEMTODAYSINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_list_song, LAYOUT_ITEMWORKLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_player, LAYOUT_LAYOUTFLOATINGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_global_bottom_player, LAYOUT_LAYOUTGLOBALBOTTOMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_left_to_right, LAYOUT_POPUPLEFTTORIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_privacy_policy, LAYOUT_POPUPPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_rings_tone, LAYOUT_POPUPRINGSTONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Keys absent from the table come back as 0, the SparseIntArray default, which the next check
    // treats as "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids, including 0 and any resource id of another module, skip all checks below and
    // fall through to return null, so they throw nothing here.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout file and configuration the view was inflated
      // from, and it is the only thing checked against the requested layout before a binding is
      // built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag fails at once with an unchecked exception
        // rather than returning null, so the caller sees the error instead of a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Cases follow the same order as the local numbers; each one either returns a new binding
      // for the given component and view or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String for another layout, simply does not match. For example, activity_main gives
          // local number 4; a root tagged "layout/activity_main_0" yields ActivityMainBindingImpl,
          // while a root tagged "layout/activity_main_1" goes on to the throw below.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          // A known layout whose tag does not match throws IllegalArgumentException with the
          // received tag in the message, which tells the two failure modes apart: a null tag gives
          // the RuntimeException above, a wrong tag gives this one.
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYSEARCHLIST: {
          if ("layout/activity_history_search_list_0".equals(tag)) {
            return new ActivityHistorySearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLRCFULL: {
          if ("layout/activity_lrc_full_0".equals(tag)) {
            return new ActivityLrcFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lrc_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORKSLIST: {
          if ("layout/activity_my_works_list_0".equals(tag)) {
            return new ActivityMyWorksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_works_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYSONGSLIST: {
          if ("layout/activity_play_songs_list_0".equals(tag)) {
            return new ActivityPlaySongsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_songs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_playlist_0".equals(tag)) {
            return new ActivityPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLISTDETAIL: {
          if ("layout/activity_playlist_detail_0".equals(tag)) {
            return new ActivityPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGINGDETAILS: {
          if ("layout/activity_singing_details_0".equals(tag)) {
            return new ActivitySingingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singing_details is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same pattern as the activity layouts: one exact tag string per
        // layout and one binding class per case.
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADING: {
          if ("layout/dialog_downloading_0".equals(tag)) {
            return new DialogDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEPERMISSION: {
          if ("layout/dialog_file_permission_0".equals(tag)) {
            return new DialogFilePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGTONEOPTIONS: {
          if ("layout/dialog_ringtone_options_0".equals(tag)) {
            return new DialogRingtoneOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ringtone_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATCHVIDEO: {
          if ("layout/dialog_watch_video_0".equals(tag)) {
            return new DialogWatchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watch_video is invalid. Received: " + tag);
        }
        // Fragment layouts are checked the same way; a fragment view inflated from a layout
        // variant with another tag suffix would throw here rather than bind.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDLIST: {
          if ("layout/fragment_recommend_list_0".equals(tag)) {
            return new FragmentRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGTONELIST: {
          if ("layout/fragment_ring_tone_list_0".equals(tag)) {
            return new FragmentRingToneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_tone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGING: {
          if ("layout/fragment_singing_0".equals(tag)) {
            return new FragmentSingingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGLIST: {
          if ("layout/fragment_song_list_0".equals(tag)) {
            return new FragmentSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
        }
        // List item layouts use the same check, so a view reused across item types must carry the
        // tag of the layout id requested for it.
        case  LAYOUT_ITEMCOLLECTPLAYLISTSONG: {
          if ("layout/item_collect_playlist_song_0".equals(tag)) {
            return new ItemCollectPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTAG: {
          if ("layout/item_history_tag_0".equals(tag)) {
            return new ItemHistoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSINGCARD: {
          if ("layout/item_hot_sing_card_0".equals(tag)) {
            return new ItemHotSingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_sing_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEPLAYLIST: {
          if ("layout/item_mine_playlist_0".equals(tag)) {
            return new ItemMinePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICCARD: {
          if ("layout/item_music_card_0".equals(tag)) {
            return new ItemMusicCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTSONG: {
          if ("layout/item_playlist_song_0".equals(tag)) {
            return new ItemPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGSTONELIST: {
          if ("layout/item_rings_tone_list_0".equals(tag)) {
            return new ItemRingsToneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rings_tone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGCARD: {
          if ("layout/item_song_card_0".equals(tag)) {
            return new ItemSongCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGLIST: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new ItemSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYSINGLIST: {
          if ("layout/item_today_sing_list_0".equals(tag)) {
            return new ItemTodaySingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_sing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKLISTSONG: {
          if ("layout/item_work_list_song_0".equals(tag)) {
            return new ItemWorkListSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_list_song is invalid. Received: " + tag);
        }
        // The three shared layout_ entries, for the empty state and the two players, are handled
        // exactly like the screen layouts.
        case  LAYOUT_LAYOUTEMPTYSTATE: {
          if ("layout/layout_empty_state_0".equals(tag)) {
            return new LayoutEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATINGPLAYER: {
          if ("layout/layout_floating_player_0".equals(tag)) {
            return new LayoutFloatingPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGLOBALBOTTOMPLAYER: {
          if ("layout/layout_global_bottom_player_0".equals(tag)) {
            return new LayoutGlobalBottomPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_bottom_player is invalid. Received: " + tag);
        }
        // Popup layouts close the table; local number 38 here is the highest, matching the
        // capacity given to both lookup tables.
        case  LAYOUT_POPUPLEFTTORIGHT: {
          if ("layout/popup_left_to_right_0".equals(tag)) {
            return new PopupLeftToRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_left_to_right is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRIVACYPOLICY: {
          if ("layout/popup_privacy_policy_0".equals(tag)) {
            return new PopupPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRINGSTONE: {
          if ("layout/popup_rings_tone_0".equals(tag)) {
            return new PopupRingsToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_rings_tone is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the table; null tells the caller that this mapper has no
    // binding for that id.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views, as passed in the array; the first
   * view's tag decides the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view variant: an unknown id gives 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a known layout with an untagged first root throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout of this mapper, when passed as an array of roots
      // with a tagged first view, leaves the switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    // Covers both unknown ids and known ids that have no multi-root case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 rather than throwing, keeping 0 as the one "no layout" answer.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup keyed by the full tag string, so the match is exact and case-sensitive. For
    // example, "layout/fragment_home_0" returns R.layout.fragment_home, while
    // "layout/fragment_home_1" or "fragment_home_0" misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields null, which is mapped to 0 before the Integer is unboxed, so an unknown tag
    // returns 0 instead of raising a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so an unknown id such as 5 or -1
    // yields null, which is passed through to the caller unchanged; id 4 yields "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on each call, so callers that merge mappers get a fresh list and
    // object every time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table; its static block runs on first access to sKeys, which
   * happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five entries put below, so the array does not need to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entry 0 is the reserved "_all" name; the other ids from 1 to 4 follow the alphabetical
      // order of their names: keyword, onClickListener, page, viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "keyword");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "page");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout table; like InnerBrLookup, it is filled only when
   * getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 38, the same count as INTERNAL_LAYOUT_ID_LOOKUP, since each layout contributes
     * exactly one tag here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Every key has the form "layout/" + layout file name + "_0" and must equal, character for
      // character, the literal tested in the matching case of getDataBinder; a key that drifts
      // from that literal would make getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_history_search_list_0", R.layout.activity_history_search_list);
      sKeys.put("layout/activity_lrc_full_0", R.layout.activity_lrc_full);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_works_list_0", R.layout.activity_my_works_list);
      sKeys.put("layout/activity_play_songs_list_0", R.layout.activity_play_songs_list);
      sKeys.put("layout/activity_playlist_0", R.layout.activity_playlist);
      sKeys.put("layout/activity_playlist_detail_0", R.layout.activity_playlist_detail);
      sKeys.put("layout/activity_singing_details_0", R.layout.activity_singing_details);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_downloading_0", R.layout.dialog_downloading);
      sKeys.put("layout/dialog_file_permission_0", R.layout.dialog_file_permission);
      sKeys.put("layout/dialog_ringtone_options_0", R.layout.dialog_ringtone_options);
      sKeys.put("layout/dialog_watch_video_0", R.layout.dialog_watch_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_playlist_detail_0", R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_recommend_list_0", R.layout.fragment_recommend_list);
      sKeys.put("layout/fragment_ring_tone_list_0", R.layout.fragment_ring_tone_list);
      sKeys.put("layout/fragment_singing_0", R.layout.fragment_singing);
      sKeys.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
      sKeys.put("layout/item_collect_playlist_song_0", R.layout.item_collect_playlist_song);
      sKeys.put("layout/item_history_tag_0", R.layout.item_history_tag);
      sKeys.put("layout/item_hot_sing_card_0", R.layout.item_hot_sing_card);
      sKeys.put("layout/item_mine_playlist_0", R.layout.item_mine_playlist);
      sKeys.put("layout/item_music_card_0", R.layout.item_music_card);
      sKeys.put("layout/item_playlist_song_0", R.layout.item_playlist_song);
      sKeys.put("layout/item_rings_tone_list_0", R.layout.item_rings_tone_list);
      sKeys.put("layout/item_song_card_0", R.layout.item_song_card);
      sKeys.put("layout/item_song_list_0", R.layout.item_song_list);
      sKeys.put("layout/item_today_sing_list_0", R.layout.item_today_sing_list);
      sKeys.put("layout/item_work_list_song_0", R.layout.item_work_list_song);
      sKeys.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
      sKeys.put("layout/layout_floating_player_0", R.layout.layout_floating_player);
      sKeys.put("layout/layout_global_bottom_player_0", R.layout.layout_global_bottom_player);
      sKeys.put("layout/popup_left_to_right_0", R.layout.popup_left_to_right);
      sKeys.put("layout/popup_privacy_policy_0", R.layout.popup_privacy_policy);
      sKeys.put("layout/popup_rings_tone_0", R.layout.popup_rings_tone);
    }
  }
}
