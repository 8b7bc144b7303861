/*
 * Binds the activity's views and click handlers. The constructor looks up each annotated view by
 * id inside the given root and stores it in the activity's fields. Clicks on eight of those views
 * go to onViewClicked through debouncing listeners. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind clears every activity
 * field and listener, and it is valid only once per binding.
 */
package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class IndexAllDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private IndexAllDetailActivity target;

  /**
   * Held so that unbind can remove the listener from each clickable view after the activity's own
   * fields have already been nulled.
   */
  private View shareWeChatClick;
  private View shareFriendsCircleClick;
  private View shareXJClick;
  private View shareQzoneClick;
  private View businessWebSiteClick;
  private View businessConsultClick;
  private View businessLocationClick;
  private View businessTelphoneClick;

  @UiThread
  public IndexAllDetailActivity_ViewBinding(IndexAllDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexAllDetailActivity_ViewBinding(final IndexAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that includes the quoted description when the id
    // is missing or the view has another type. A layout change that drops one of these ids
    // therefore breaks the screen at bind time.
    target.backHomeIndex = Utils.findRequiredViewAsType(source, R.id.back_homeIndex, "field 'backHomeIndex'", LinearLayout.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'todayNum'", TextView.class);
    target.todayRedpacketNum = Utils.findRequiredViewAsType(source, R.id.today_redpacket_num, "field 'todayRedpacketNum'", TextView.class);
    target.toolbarConvenience = Utils.findRequiredViewAsType(source, R.id.toolbar_advdetail, "field 'toolbarConvenience'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Each clickable view is fetched once, cast into its activity field, remembered for unbind and
    // then given a listener. All eight clickable views follow this same four-step pattern.
    view = Utils.findRequiredView(source, R.id.share_WeChat, "field 'shareWeChat' and method 'onViewClicked'");
    target.shareWeChat = Utils.castView(view, R.id.share_WeChat, "field 'shareWeChat'", LinearLayout.class);
    shareWeChatClick = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to doClick, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_FriendsCircle, "field 'shareFriendsCircle' and method 'onViewClicked'");
    target.shareFriendsCircle = Utils.castView(view, R.id.share_FriendsCircle, "field 'shareFriendsCircle'", LinearLayout.class);
    shareFriendsCircleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_XJ, "field 'shareXJ' and method 'onViewClicked'");
    target.shareXJ = Utils.castView(view, R.id.share_XJ, "field 'shareXJ'", LinearLayout.class);
    shareXJClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_Qzone, "field 'shareQzone' and method 'onViewClicked'");
    target.shareQzone = Utils.castView(view, R.id.share_Qzone, "field 'shareQzone'", LinearLayout.class);
    shareQzoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_WebSite, "field 'businessWebSite' and method 'onViewClicked'");
    target.businessWebSite = Utils.castView(view, R.id.business_WebSite, "field 'businessWebSite'", LinearLayout.class);
    businessWebSiteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_Consult, "field 'businessConsult' and method 'onViewClicked'");
    target.businessConsult = Utils.castView(view, R.id.business_Consult, "field 'businessConsult'", LinearLayout.class);
    businessConsultClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_Location, "field 'businessLocation' and method 'onViewClicked'");
    target.businessLocation = Utils.castView(view, R.id.business_Location, "field 'businessLocation'", LinearLayout.class);
    businessLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_Telphone, "field 'businessTelphone' and method 'onViewClicked'");
    target.businessTelphone = Utils.castView(view, R.id.business_Telphone, "field 'businessTelphone'", LinearLayout.class);
    businessTelphoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is looked up without a click listener, like the first five views.
    target.indexdetailRecycleView = Utils.findRequiredViewAsType(source, R.id.indexdetail_RecycleView, "field 'indexdetailRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAllDetailActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding its views after unbinding. Any later
    // use of them in the activity would hit null.
    target.backHomeIndex = null;
    target.todayNum = null;
    target.todayRedpacketNum = null;
    target.toolbarConvenience = null;
    target.webView = null;
    target.shareWeChat = null;
    target.shareFriendsCircle = null;
    target.shareXJ = null;
    target.shareQzone = null;
    target.businessWebSite = null;
    target.businessConsult = null;
    target.businessLocation = null;
    target.businessTelphone = null;
    target.indexdetailRecycleView = null;

    // Each listener is removed before its reference is dropped, so clicks arriving after unbind
    // cannot reach the cleared activity.
    shareWeChatClick.setOnClickListener(null);
    shareWeChatClick = null;
    shareFriendsCircleClick.setOnClickListener(null);
    shareFriendsCircleClick = null;
    shareXJClick.setOnClickListener(null);
    shareXJClick = null;
    shareQzoneClick.setOnClickListener(null);
    shareQzoneClick = null;
    businessWebSiteClick.setOnClickListener(null);
    businessWebSiteClick = null;
    businessConsultClick.setOnClickListener(null);
    businessConsultClick = null;
    businessLocationClick.setOnClickListener(null);
    businessLocationClick = null;
    businessTelphoneClick.setOnClickListener(null);
    businessTelphoneClick = null;
  }
}
