/*
 * Binds CreatGroupActivity's toolbar, portrait image, name field, confirm button and delete icon
 * to their layout ids, and nulls them again on unbind. The one-argument constructor searches the
 * activity's decor view, so the content view must already be set. Utils.findRequiredViewAsType
 * throws when an id is missing or its view has another type.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.ClearWriteEditText;
import io.rong.imkit.widget.AsyncImageView;

public class CreatGroupActivity_ViewBinding implements Unbinder {
    private CreatGroupActivity target;

    @UiThread
    public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatGroupActivity_ViewBinding(CreatGroupActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.asyncImageView = Utils.findRequiredViewAsType(source, R.id.img_Group_portrait, "field 'asyncImageView'", AsyncImageView.class);
        target.mGroupNameEdit = Utils.findRequiredViewAsType(source, R.id.create_groupname, "field 'mGroupNameEdit'", ClearWriteEditText.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.create_ok, "field 'mButton'", Button.class);
        target.iv_deleteItem = Utils.findRequiredViewAsType(source, R.id.deleteItem, "field 'iv_deleteItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatGroupActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.asyncImageView = null;
        target.mGroupNameEdit = null;
        target.mButton = null;
        target.iv_deleteItem = null;
    }
}
