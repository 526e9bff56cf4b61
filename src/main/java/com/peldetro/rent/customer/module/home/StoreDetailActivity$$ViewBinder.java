/*
 * Binds StoreDetailActivity's views with ButterKnife. bind looks up each required view in source
 * and casts it into the activity field of the same name. It also routes clicks on the back button
 * and the dial button to the activity's onClick through debounced listeners. The returned
 * InnerUnbinder keeps both clickable views, so unbind can detach their listeners as well as null
 * the fields.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.peldetro.rent.customer.R;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back view is both a field and a click target, so it is stored on the activity and on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tv_store_address'");
    target.tv_store_address = finder.castView(view, R.id.tv_store_address, "field 'tv_store_address'");
    view = finder.findRequiredView(source, R.id.tv_store_telephone, "field 'tv_store_telephone'");
    target.tv_store_telephone = finder.castView(view, R.id.tv_store_telephone, "field 'tv_store_telephone'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'iv_map'");
    target.iv_map = finder.castView(view, R.id.iv_map, "field 'iv_map'");
    // The dial view has no activity field; the unbinder holds it only so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.iv_dial, "method 'onClick'");
    unbinder.ivDial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclassed binder can return an InnerUnbinder subclass that overrides
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreDetailActivity> implements Unbinder {
    View ivBack;

    View ivDial;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call. The target reference is dropped only after unbind(T) has cleared
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set and detaches both click listeners, which hold the target.
     */
    protected void unbind(T target) {
      ivBack.setOnClickListener(null);
      target.iv_back = null;
      target.iv_photo = null;
      target.tv_store_name = null;
      target.tv_store_address = null;
      target.tv_store_telephone = null;
      target.mapView = null;
      target.iv_map = null;

      ivDial.setOnClickListener(null);
    }
  }
}
