/*
 * Holds four composable lambda singletons for a refresh screen. Each is created once with
 * composableLambdaInstance from a Lambda subclass and a numeric key; the same key reappears in
 * that lambda's traceEventStart call. One lambda draws a fixed button label. The other three build
 * a LazyColumn of 21 strings, "Item 0" to "Item 20", each on a different colour. In those three, a
 * ListItems lambda registers the rows with the LazyListScope, an IndexedContentType lambda
 * supplies their content type, and an ItemContent lambda reads each row's string by index from the
 * same list. Every generic invoke unboxes its arguments and calls a typed method, which either
 * skips or emits content between optional trace calls.
 */
package composables;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;

import collections.CollectionsKt;
import collections.IntIterator;

import core.Unit;

import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.Function4;

import graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;

import kotlin.ranges.IntRange;

import lambdas.ComposableLambdaKt;

import layout.BoxScope;
import layout.RowScope;

import lazy.LazyDslKt;
import lazy.LazyItemScope;
import lazy.LazyListScope;

import material.TextKt;

import runtime.Composer;
import runtime.ComposerKt;

import ui.Modifier;

/* Anonymous functions are singletons and stay here */
public final class RefreshActivitySingletons {

    /**
     * Sole instance. It holds no state of its own, and the getters only read the static lambda
     * fields built when the class initializes.
     */
    public static final RefreshActivitySingletons INSTANCE = new RefreshActivitySingletons();

    /* Kotlin name: lambda-1 */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(
            1615309520,
            false,
            ButtonLabel.INSTANCE
    );

    /* Kotlin name: lambda-2 */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(
            1694218286,
            false,
            FirstListContent.INSTANCE
    );

    /* Kotlin name: lambda-3 */
    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(814394631, false, RefreshBoxContent.INSTANCE);

    /* Kotlin name: lambda-4 */
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(
            1868389209,
            false,
            SecondListContent.INSTANCE
    );

    /**
     * Returns the shared button-label lambda; every call yields the same object.
     */
    public final Function3 getLambda1() {
        return lambda1;
    }

    /**
     * Returns the shared lambda for the first list.
     */
    public final Function2 getLambda2() {
        return lambda2;
    }

    /**
     * Returns the shared lambda for the list drawn in a BoxScope.
     */
    public final Function3 getLambda3() {
        return lambda3;
    }

    /**
     * Returns the shared lambda for the third list.
     */
    public final Function2 getLambda4() {
        return lambda4;
    }

    /**
     * Draws a button's text inside a RowScope receiver; wrapped into lambda1 under key 1615309520.
     */
    static final class ButtonLabel extends Lambda implements Function3 {
        public static final ButtonLabel INSTANCE = new ButtonLabel();

        ButtonLabel() {
            super(3);
        }

        /**
         * Emits one fixed Text unless Compose may skip it. The skip test masks changed with 0x51
         * (bits 0, 4 and 6) and requires exactly bit 4. For example, changed 16 or 18 gives 16 and
         * skips while the composer is skipping, but 17 gives 17 and draws.
         */
        public final void drawButton(RowScope $this$Button, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Tracing is optional; the start and end calls bracket only the Text call below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1615309520, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$RefreshActivityKt.lambda-1.<anonymous> (RefreshActivity.kt:59)");
                }
                // Only the text argument is set; the remaining arguments are nulls and zeros.
                TextKt.Text("切换语言", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        /**
         * Generic entry point. It unboxes the scope, composer and flags and returns Unit; an
         * argument of the wrong type fails with ClassCastException.
         */
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            drawButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds a 21-row list on the colour from Color.Companion.f() and is wrapped into lambda2. It
     * takes no receiver, so its invoke has two arguments.
     */
    static final class FirstListContent extends Lambda implements Function2 {
        public static final FirstListContent INSTANCE = new FirstListContent();

        FirstListContent() {
            super(2);
        }

        /**
         * With no receiver, the mask is 0xb (bits 0, 1 and 3) and must equal 2. Changed 2 skips
         * while the composer is skipping, while changed 3 or 10 draws.
         */
        public final void drawList(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1694218286, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$RefreshActivityKt.lambda-2.<anonymous> (RefreshActivity.kt:80)");
                }
                // IntRange is inclusive at both ends, giving 21 strings from "Item 0" to "Item
                // 20". They are rebuilt on every run that is not skipped.
                Iterable iterable = new IntRange(0, 20);
                // The size argument only presizes the ArrayList; the loop still appends every
                // element of the range.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // The cast relies on the range's iterator being an IntIterator so nextInt
                    // returns unboxed ints; another iterator type would throw ClassCastException.
                    arrayList.add("Item " + ((IntIterator) it).nextInt());
                }
                // A new ListItems wraps the list. The LazyColumn calls it with its LazyListScope
                // to register the rows.
                LazyDslKt.LazyColumn(BackgroundKt.d(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Color.Companion.f(), null, 2, null), null, null, false, null, null, null, false, new ListItems(arrayList), composer, 6, 254);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        /**
         * Unboxes the composer and flags for drawList and returns Unit.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            drawList((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Registers the captured strings as LazyColumn rows when invoked with the column's scope.
         */
        static final class ListItems extends Lambda implements Function1 {
            /**
             * The same list object is passed on to IndexedContentType and ItemContent, so the row
             * count, the content types and the drawn text all come from one source.
             */
            final List items;

            ListItems(List items) {
                super(1);
                this.items = items;
            }

            /**
             * Calls items with list.size() as the count and no key function, so rows are
             * identified by position. For the 21-entry list, the column asks for indexes 0 to 20,
             * and each is resolved through the two lambdas below against this list.
             */
            public final void addItems(LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List list = items;
                NullContentType contentType = NullContentType.INSTANCE;
                $this$LazyColumn.items(list.size(), null, new IndexedContentType(contentType, list), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContent(list)));
            }

            @Override
            public Object invoke(Object lazyListScope) {
                addItems((LazyListScope) lazyListScope);
                return Unit.INSTANCE;
            }

            /* Default content type: none */
            public static final class NullContentType extends Lambda implements Function1 {
                /**
                 * Shared instance. It ignores its argument and returns null, so every row gets the
                 * same null content type.
                 */
                public static final NullContentType INSTANCE = new NullContentType();

                public NullContentType() {
                    super(1);
                }

                @Override
                public final Void invoke(Object item) {
                    return null;
                }
            }

            /* Looks up the content type of the item at an index */
            public static final class IndexedContentType extends Lambda implements Function1 {
                /**
                 * Maps an item to its content type. In this file it is always NullContentType.
                 */
                final Function1 contentType;
                final List items;

                public IndexedContentType(Function1 contentType, List items) {
                    super(1);
                    this.contentType = contentType;
                    this.items = items;
                }

                /**
                 * The item is fetched before contentType runs. An index outside 0..size-1
                 * therefore throws IndexOutOfBoundsException from the list, even though
                 * NullContentType ignores the item.
                 */
                public final Object contentTypeAt(int index) {
                    return contentType.invoke(items.get(index));
                }

                @Override
                public Object invoke(Object index) {
                    return contentTypeAt(((Number) index).intValue());
                }
            }

            /**
             * Draws one row from the item scope, index, composer and changed flags.
             */
            public static final class ItemContent extends Lambda implements Function4 {
                final List items;

                public ItemContent(List items) {
                    super(4);
                    this.items = items;
                }

                public final void drawItem(LazyItemScope item, int index, Composer composer, int changed) {
                    int dirty;
                    // Bits 1–2 of changed describe the item scope. When both are 0 the caller did
                    // not know its state, so the composer is asked, and 4 (changed) or 2 (same) is
                    // merged in.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(item) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // The index uses bits 4–5 the same way, with 32 for changed and 16 for same.
                    // The test reads changed, not dirty, so the step above cannot affect it.
                    if ((changed & 48) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // 147 keeps bits 0, 1, 4 and 7, and 146 means item and index are both
                    // unchanged and bit 0 is clear. For example, changed 128 with nothing new
                    // gives dirty 146 and skips. If the index changed, dirty is 162, and 162 & 147
                    // is 130, so the row is drawn.
                    if ((dirty & 147) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                        }
                        // The column was given list.size() rows, so the index it passes is in
                        // range for this same list.
                        String s = (String) items.get(index);
                        composer.R(1664587301);
                        TextKt.Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 0xe) >> 3 & 0xe, 0, 131070);
                        composer.H();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object item, Object index, Object composer, Object changed) {
                    drawItem((LazyItemScope) item, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * Builds the same 21-row list inside a BoxScope receiver, on the colour from
     * Color.Companion.d(), and is wrapped into lambda3.
     */
    static final class RefreshBoxContent extends Lambda implements Function3 {
        public static final RefreshBoxContent INSTANCE = new RefreshBoxContent();

        RefreshBoxContent() {
            super(3);
        }

        /**
         * With a receiver the mask is 0x51, as in ButtonLabel. Changed 16 skips while the composer
         * is skipping, but changed 80 (16 | 64) gives 80 and draws.
         */
        public final void drawPullToRefreshContent(BoxScope $this$PullToRefreshBox, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$PullToRefreshBox, "$this$PullToRefreshBox");
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(814394631, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$RefreshActivityKt.lambda-3.<anonymous> (RefreshActivity.kt:106)");
                }
                // Builds a separate 21-entry list; no list object is shared with FirstListContent.
                Iterable iterable = new IntRange(0, 20);
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add("Item " + ((IntIterator) it).nextInt());
                }
                // Differs from the FirstListContent call only in the colour argument.
                LazyDslKt.LazyColumn(BackgroundKt.d(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Color.Companion.d(), null, 2, null), null, null, false, null, null, null, false, new ListItems(arrayList), composer, 6, 254);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            drawPullToRefreshContent((BoxScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Registers this class's own list as rows, in the same way as FirstListContent.ListItems.
         */
        static final class ListItems extends Lambda implements Function1 {
            final List items;

            ListItems(List items) {
                super(1);
                this.items = items;
            }

            public final void addItems(LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List list = items;
                NullContentType contentType = NullContentType.INSTANCE;
                // The content-type and item lambdas are created fresh on each call and both
                // capture list, so they index the same strings the count was taken from.
                $this$LazyColumn.items(list.size(), null, new IndexedContentType(contentType, list), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContent(list)));
            }

            @Override
            public Object invoke(Object lazyListScope) {
                addItems((LazyListScope) lazyListScope);
                return Unit.INSTANCE;
            }

            /* Default content type: none */
            public static final class NullContentType extends Lambda implements Function1 {
                /**
                 * Shared instance that returns null for any item.
                 */
                public static final NullContentType INSTANCE = new NullContentType();

                public NullContentType() {
                    super(1);
                }

                @Override
                public final Void invoke(Object item) {
                    return null;
                }
            }

            /* Looks up the content type of the item at an index */
            public static final class IndexedContentType extends Lambda implements Function1 {
                final Function1 contentType;
                final List items;

                public IndexedContentType(Function1 contentType, List items) {
                    super(1);
                    this.contentType = contentType;
                    this.items = items;
                }

                /**
                 * For example, contentTypeAt(3) fetches "Item 3" and passes it to NullContentType,
                 * which returns null.
                 */
                public final Object contentTypeAt(int index) {
                    return contentType.invoke(items.get(index));
                }

                @Override
                public Object invoke(Object index) {
                    return contentTypeAt(((Number) index).intValue());
                }
            }

            public static final class ItemContent extends Lambda implements Function4 {
                final List items;

                public ItemContent(List items) {
                    super(4);
                    this.items = items;
                }

                /**
                 * Uses the same dirty-flag logic as the other ItemContent classes. For example,
                 * changed 0 with an unchanged item and index yields dirty 18 (0 | 2 | 16). That
                 * fails the 146 test because bit 7 is clear, so the row is drawn.
                 */
                public final void drawItem(LazyItemScope item, int index, Composer composer, int changed) {
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(item) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 48) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 147) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                        }
                        // The String cast holds because the list is filled only with "Item n"
                        // strings.
                        String s = (String) items.get(index);
                        composer.R(-1167997468);
                        TextKt.Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 0xe) >> 3 & 0xe, 0, 131070);
                        composer.H();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object item, Object index, Object composer, Object changed) {
                    drawItem((LazyItemScope) item, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * Builds a third 21-row list with no receiver, on the colour from Color.Companion.b(), and is
     * wrapped into lambda4.
     */
    static final class SecondListContent extends Lambda implements Function2 {
        public static final SecondListContent INSTANCE = new SecondListContent();

        SecondListContent() {
            super(2);
        }

        /**
         * Uses the skip test of FirstListContent: changed & 0xb must equal 2, and the composer
         * must be skipping.
         */
        public final void drawContent(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1868389209, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$RefreshActivityKt.lambda-4.<anonymous> (RefreshActivity.kt:141)");
                }
                // Builds its own 21-entry list on each run that is not skipped.
                Iterable iterable = new IntRange(0, 20);
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add("Item " + ((IntIterator) it).nextInt());
                }
                // Passes a fresh ListItems to the column on every run that is not skipped.
                LazyDslKt.LazyColumn(BackgroundKt.d(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Color.Companion.b(), null, 2, null), null, null, false, null, null, null, false, new ListItems(arrayList), composer, 6, 254);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            drawContent((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Registers this class's list as rows, like the other two ListItems classes.
         */
        static final class ListItems extends Lambda implements Function1 {
            final List items;

            ListItems(List items) {
                super(1);
                this.items = items;
            }

            public final void addItems(LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List list = items;
                NullContentType contentType = NullContentType.INSTANCE;
                // Count, content type and row content all derive from the single captured list.
                $this$LazyColumn.items(list.size(), null, new IndexedContentType(contentType, list), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContent(list)));
            }

            @Override
            public Object invoke(Object lazyListScope) {
                addItems((LazyListScope) lazyListScope);
                return Unit.INSTANCE;
            }

            /* Default content type: none */
            public static final class NullContentType extends Lambda implements Function1 {
                public static final NullContentType INSTANCE = new NullContentType();

                public NullContentType() {
                    super(1);
                }

                @Override
                public final Void invoke(Object item) {
                    return null;
                }
            }

            /* Looks up the content type of the item at an index */
            public static final class IndexedContentType extends Lambda implements Function1 {
                final Function1 contentType;
                final List items;

                public IndexedContentType(Function1 contentType, List items) {
                    super(1);
                    this.contentType = contentType;
                    this.items = items;
                }

                public final Object contentTypeAt(int index) {
                    return contentType.invoke(items.get(index));
                }

                @Override
                public Object invoke(Object index) {
                    return contentTypeAt(((Number) index).intValue());
                }
            }

            /**
             * Unlike its siblings, its typed draw method is itself named invoke and overloads the
             * generic one.
             */
            public static final class ItemContent extends Lambda implements Function4 {
                final List items;

                public ItemContent(List items) {
                    super(4);
                    this.items = items;
                }

                /**
                 * Typed overload holding the row logic, with the same dirty-flag rules as the
                 * other ItemContent classes.
                 */
                public final void invoke(LazyItemScope item, int index, Composer composer, int changed) {
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(item) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 48) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 147) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                        }
                        String s = (String) items.get(index);
                        composer.R(294728291);
                        TextKt.Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 0xe) >> 3 & 0xe, 0, 131070);
                        composer.H();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                /**
                 * After the casts, Java picks the (LazyItemScope, int, Composer, int) overload
                 * above, so this call does not recurse into itself.
                 */
                @Override
                public Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
                    invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
