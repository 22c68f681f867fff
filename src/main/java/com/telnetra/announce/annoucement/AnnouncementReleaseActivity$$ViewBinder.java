/*
 * Connects AnnouncementReleaseActivity to its layout. bind looks up each required view in source
 * by resource id, casts it to the type of the matching target field and stores it there. It then
 * attaches one debounced click listener to each of seven clickable ids, and every listener
 * forwards to target.onClick. unbind clears the twelve view fields that bind sets, so the two
 * methods must be kept in step whenever a field is added, removed or renamed.
 */
package com.telnetra.announce.annoucement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class AnnouncementReleaseActivity$$ViewBinder<T extends com.telnetra.announce.annoucement.AnnouncementReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast or the listener
    // setup right after it is found.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    // castView casts to the declared type of the field it is assigned to, so etTitle gets an
    // EditText and rgSex a RadioGroup; a view of another class in the layout fails here.
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tvService, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tvService, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tvStartDate, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tvEndDate, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.etYusuan, "field 'etYusuan'");
    target.etYusuan = finder.castView(view, R.id.etYusuan, "field 'etYusuan'");
    view = finder.findRequiredView(source, R.id.tvActivityDetail, "field 'tvActivityDetail'");
    target.tvActivityDetail = finder.castView(view, R.id.tvActivityDetail, "field 'tvActivityDetail'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    // From here on, ids only receive listeners and are not stored in fields. All seven route to
    // the same onClick, which tells them apart with v.getId().
    view = finder.findRequiredView(source, R.id.llytSelService, "method 'onClick'");
    // The debouncing wrapper ignores a further click until its re-enable step has run on the main
    // thread, which limits repeat taps such as a double tap on btnSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytSelStarDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytSelEndDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytSelCity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytSelSex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etTitle = null;
    target.tvService = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvCity = null;
    target.etAddress = null;
    target.tvSex = null;
    target.etYusuan = null;
    target.tvActivityDetail = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
  }
}
