/*
 * Binds the share-announcement screen's layout views to the activity's fields and routes their
 * clicks to the activity's single onClick method. bind runs once the layout is inflated. It finds
 * each required view by id, casts it to the field's widget type and assigns it, and seven of those
 * views also get a debouncing click listener that forwards to target.onClick. unbind clears the
 * same eleven fields, so after it runs the activity must not touch them.
 */
package com.telnetra.announce.annoucement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

/**
 * Typed on the activity subclass T so bind and unbind can write the package-private view fields
 * and call onClick directly.
 */
public class ShareAnnouncementActivity$$ViewBinder<T extends ShareAnnouncementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Field-only binding with no listener: the description string names just the field, and
        // ButterKnife quotes it in the error it raises when the id is missing or the view has the
        // wrong type.
        target.et_announce_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_announce_name, "field 'et_announce_name'"), R.id.et_announce_name, "field 'et_announce_name'");
        // The local view is kept so the same lookup both fills the field and receives the
        // listener; it is reassigned for each clickable view below.
        View view = (View) finder.findRequiredView(source, R.id.tv_announce_type_content, "field 'tv_announce_type_content' and method 'onClick'");
        target.tv_announce_type_content = (TextView) finder.castView(view, R.id.tv_announce_type_content, "field 'tv_announce_type_content'");
        // The debouncing listener swallows a rapid repeat click before calling doClick, so a
        // double tap does not open a picker or submit twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.tv_announce_deadline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_announce_deadline, "field 'tv_announce_deadline'"), R.id.tv_announce_deadline, "field 'tv_announce_deadline'");
        view = (View) finder.findRequiredView(source, R.id.tv_workplaceCode, "field 'tv_workplaceCode' and method 'onClick'");
        target.tv_workplaceCode = (TextView) finder.castView(view, R.id.tv_workplaceCode, "field 'tv_workplaceCode'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_announce_start_content, "field 'tv_announce_start_content' and method 'onClick'");
        target.tv_announce_start_content = (TextView) finder.castView(view, R.id.tv_announce_start_content, "field 'tv_announce_start_content'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.et_announce_period = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_announce_period, "field 'et_announce_period'"), R.id.et_announce_period, "field 'et_announce_period'");
        view = (View) finder.findRequiredView(source, R.id.tv_announce_count_content, "field 'tv_announce_count_content' and method 'onClick'");
        target.tv_announce_count_content = (TextView) finder.castView(view, R.id.tv_announce_count_content, "field 'tv_announce_count_content'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_announce_sex_content, "field 'tv_announce_sex_content' and method 'onClick'");
        target.tv_announce_sex_content = (TextView) finder.castView(view, R.id.tv_announce_sex_content, "field 'tv_announce_sex_content'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.et_announce_payment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_announce_payment, "field 'et_announce_payment'"), R.id.et_announce_payment, "field 'et_announce_payment'");
        target.et_announce_introduce = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_announce_introduce, "field 'et_announce_introduce'"), R.id.et_announce_introduce, "field 'et_announce_introduce'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = (Button) finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // This id gets a listener but no field, which is why unbind has nothing to clear for it
        // and why onClick's deadline case works on the clicked view itself.
        view = (View) finder.findRequiredView(source, R.id.tv_announce_deadline_content, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only nulls the fields; the click listeners stay attached to the views, which still hold
     * references to target until the views are discarded.
     */
    @Override
    public void unbind(T target) {
        target.et_announce_name = null;
        target.tv_announce_type_content = null;
        target.tv_announce_deadline = null;
        target.tv_workplaceCode = null;
        target.tv_announce_start_content = null;
        target.et_announce_period = null;
        target.tv_announce_count_content = null;
        target.tv_announce_sex_content = null;
        target.et_announce_payment = null;
        target.et_announce_introduce = null;
        target.btn_submit = null;
    }
}
