/*
 * Composable content lambda that MoreServiceSearch installs in its ComposeView. Each composition
 * renders the search layout with a new SearchClickAction for the stored context and the shared
 * CustomerServiceClickAction. invoke unpacks the composer and the int flags and passes them to
 * RenderContent.
 */
package com.elmefen.view;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.mine.MoreServiceComposeView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SearchContent extends Lambda implements Function2 {

  final Context context;

  public final void RenderContent(Composer composer, int i) {
    // Rendering is skipped only when the masked flags equal 2 and the composer allows skipping;
    // otherwise the layout is emitted.
    if ((i & 11) != 2 || !composer.getSkipping()) {
      // Trace start and end are paired around the render, and only while tracing is on.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(642972450, i, -1, "com.elmefen.view.MoreServiceSearch.<init>.<anonymous>.<anonymous> (MoreServiceSearch.kt:30)");
      }
      MoreServiceComposeView.renderSearchLayout(new SearchClickAction(context), CustomerServiceClickAction.INSTANCE, composer, 48);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    RenderContent((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  SearchContent(Context context) {
    // Arity 2 matches Function2's composer and flags arguments.
    super(2);
    this.context = context;
  }
}
