package app.mine;

import androidx.compose.foundation.layout.m_2;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;
import app.util.LanguageTheme;
import app.util.PainterExtensionKt;
import app.widget.Spacers;

import b2.i0_2;

import bd.p_2;

import com.elmefen.R;

import e1.h_2;
import e1.j_2;

import nc.c0_2;

import o0.r0_2;
import o0.s_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n3_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.t1_2;
import s0.z_2;

import x.b0_2;
import x.x_2;

public abstract class MoreServiceComposeView {
    /**
     * Draws one row: a search area (icon, spacer, text) followed by a customer-service image. Each
     * callback fires at most once per 500 ms.
     */
    public static final void renderSearchLayout(ad.a_2 onClickSearch, ad.a_2 onClickCustomerService,
            n_2 parentComposer, int changed) {
        int dirty = changed;
        n_2 composer = parentComposer.q(-1231723372);
        // Bits 2, 4 and 8 describe onClickSearch. When none is set, dirty gets 4 or 2 depending on
        // composer.k(onClickSearch).
        if ((changed & 0xe) == 0) {
            dirty = (composer.k(onClickSearch) ? 4 : 2) | changed;
        }
        // Bits 16, 32 and 64 do the same for onClickCustomerService, with 32 or 16.
        if ((changed & 0x70) == 0) {
            dirty |= composer.k(onClickCustomerService) ? 32 : 16;
        }
        // 0x5b is 1+2+8+16+64. The skip branch needs exactly bits 2 and 16 among those. For
        // example, 0x12 can skip, while 0x14 (first parameter 4) cannot.
        if ((dirty & 0x5b) == 18 && composer.t()) {
            composer.A();
        } else {
            if (q_2.H()) {
                q_2.Q(-1231723372, dirty, -1,
                        "com.elmefen.fragment.MoreServiceSearchLayout (MoreServiceComposeView.kt:39)");
            }
            j_2.a_2 modifierCompanion = j_2.a_6;
            j_2 containerModifier = m_2.i(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0F, 1, null),
                    SizeExtensionKt.dimenToDp(R.dimen.i, composer, 0),
                    SizeExtensionKt.dimenToDp(R.dimen.Z, composer, 0));
            x.a_2 arrangement = x.a_2.a;
            x.a_2.f_2 horizontalArrangement = arrangement.d();
            e1.c_2.a_2 alignment = e1.c_2.a;
            i0_2 rowPolicy = x_2.b(horizontalArrangement, alignment.i(), composer, 54);
            int rowHash = k_2.a(composer, 0);
            z_2 rowLocals = composer.E();
            j_2 rowMaterialized = h_2.e(composer, containerModifier);
            d2.g_2.a_2 nodeCompanion = d2.g_2.c0;
            ad.a_2 rowFactory = nodeCompanion.a();
            if (!(composer.v() instanceof s0.g_2)) {
                k_2.c();
            }
            composer.s();
            if (composer.l()) {
                composer.B(rowFactory);
            } else {
                composer.G();
            }
            n_2 rowUpdater = l4_2.a(composer);
            l4_2.b(rowUpdater, rowPolicy, nodeCompanion.c());
            l4_2.b(rowUpdater, rowLocals, nodeCompanion.e());
            ad.p_2 setRowHash = nodeCompanion.b();
            // The hash is written only when l() is true or the stored value differs, so an
            // unchanged hash is not set again.
            if (rowUpdater.l() || !p_2.a(rowUpdater.f(), rowHash)) {
                rowUpdater.I(rowHash);
                rowUpdater.S(rowHash, setRowHash);
            }
            l4_2.b(rowUpdater, rowMaterialized, nodeCompanion.d());
            j_2 searchModifier = m_2.l(androidx.compose.foundation.b_2.c(androidx.compose.foundation.layout.p_2.h(x.z_2.a(b0_2.a,
                    modifierCompanion, 1.0F, false, 2, null), SizeExtensionKt.dimenToDp(R.dimen.P, composer, 0)),
                    g2.b_2.a(R.color.x, composer, 0), d0.g_2.f()),
                    SizeExtensionKt.dimenToDp(R.dimen.Z, composer, 0), 0.0F, 0.0F, 0.0F, 14, null);
            // Every R here is closed by an H. The O at 440 and 487 close the two node blocks in
            // reverse order: the search row first, then the outer row. Keep these calls paired
            // when editing.
            composer.R(271541866);
            composer.R(-2073473551);
            Object searchTimeSlot = composer.f();
            n_2.a_2 composerCompanion = n_2.a;
            // A new value is made and stored only when the slot holds the companion's a() value.
            // Later passes reuse the stored one.
            if (searchTimeSlot == composerCompanion.a()) {
                searchTimeSlot = n3_2.a(0L);
                composer.I(searchTimeSlot);
            }
            t1_2 lastSearchClickTime = (t1_2) searchTimeSlot;
            composer.H();
            composer.R(-2073470763);
            Object searchSourceSlot = composer.f();
            if (searchSourceSlot == composerCompanion.a()) {
                searchSourceSlot = w.j_2.a();
                composer.I(searchSourceSlot);
            }
            w.k_2 interactionSource = (w.k_2) searchSourceSlot;
            composer.H();
            final class SearchClick extends bd.q_2 implements ad.a_2 {
                public SearchClick() {
                    super(0);
                }

                // ignore clicks within 500 ms of the previous one
                public final void a() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // With a last click at 1000, a tap at 1400 is ignored (900 < 1000), and a tap
                    // at 1500 passes (1000 >= 1000). Ignored taps are not recorded, so they do not
                    // push the window further out.
                    if (currentTimeMillis - 500 >= lastSearchClickTime.a()) {
                        onClickSearch.c();
                        lastSearchClickTime.m(currentTimeMillis);
                    }
                }

                @Override
                public Object c() {
                    a();
                    return c0_2.a;
                }
            }
            j_2 searchClickModifier = androidx.compose.foundation.e_2.a(searchModifier, interactionSource, null, true, null,
                    null, new SearchClick());
            composer.H();
            e1.c_2.c_3 verticalCenter = alignment.i();
            i0_2 searchRowPolicy = x_2.b(arrangement.e(), verticalCenter, composer, 48);
            int searchRowHash = k_2.a(composer, 0);
            z_2 searchRowLocals = composer.E();
            j_2 searchRowMaterialized = h_2.e(composer, searchClickModifier);
            ad.a_2 searchRowFactory = nodeCompanion.a();
            if (!(composer.v() instanceof s0.g_2)) {
                k_2.c();
            }
            composer.s();
            if (composer.l()) {
                composer.B(searchRowFactory);
            } else {
                composer.G();
            }
            n_2 searchRowUpdater = l4_2.a(composer);
            l4_2.b(searchRowUpdater, searchRowPolicy, nodeCompanion.c());
            l4_2.b(searchRowUpdater, searchRowLocals, nodeCompanion.e());
            ad.p_2 setSearchRowHash = nodeCompanion.b();
            if (searchRowUpdater.l() || !p_2.a(searchRowUpdater.f(), searchRowHash)) {
                searchRowUpdater.I(searchRowHash);
                searchRowUpdater.S(searchRowHash, setSearchRowHash);
            }
            l4_2.b(searchRowUpdater, searchRowMaterialized, nodeCompanion.d());
            s_2.a(PainterExtensionKt.searchIcon(composer, 0), null, null,
                    ColorExtensionKt.toComposeColor(R.color.q, composer, 0), composer, 56, 4);
            Spacers.horizontal(SizeExtensionKt.dimenToDp(R.dimen.O, composer, 0), composer, 0);
            LanguageTheme languageTheme = LanguageTheme.INSTANCE;
            r0_2.a(languageTheme.getLanguageTxt(composer, 6).getText(), null,
                    ColorExtensionKt.toComposeColor(R.color.p, composer, 0),
                    SizeExtensionKt.dimenToSp(R.dimen.h, composer, 0), null, p2.q_2.e.d(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            composer.O();
            Spacers.horizontal(SizeExtensionKt.dimenToDp(R.dimen.u, composer, 0), composer, 0);
            q1.c_2 serviceIconPainter = PainterExtensionKt.customerService(composer, 0);
            String serviceDesc = languageTheme.getLanguageTxt(composer, 6).getLabel();
            b2.h_2 contentScale = b2.h_2.a.d();
            composer.R(271541866);
            composer.R(-2073473551);
            Object serviceTimeSlot = composer.f();
            if (serviceTimeSlot == composerCompanion.a()) {
                serviceTimeSlot = n3_2.a(0L);
                composer.I(serviceTimeSlot);
            }
            t1_2 lastServiceClickTime = (t1_2) serviceTimeSlot;
            composer.H();
            composer.R(-2073470763);
            Object serviceSourceSlot = composer.f();
            if (serviceSourceSlot == composerCompanion.a()) {
                serviceSourceSlot = w.j_2.a();
                composer.I(serviceSourceSlot);
            }
            w.k_2 serviceInteractionSource = (w.k_2) serviceSourceSlot;
            composer.H();
            final class CustomerServiceClick extends bd.q_2 implements ad.a_2 {
                public CustomerServiceClick() {
                    super(0);
                }

                // ignore clicks within 500 ms of the previous one
                public final void a() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - 500 >= lastServiceClickTime.a()) {
                        onClickCustomerService.c();
                        lastServiceClickTime.m(currentTimeMillis);
                    }
                }

                @Override
                public Object c() {
                    a();
                    return c0_2.a;
                }
            }
            // The click handling sits on the bare modifier companion, not on a sized modifier.
            j_2 serviceClickModifier = androidx.compose.foundation.e_2.a(modifierCompanion, serviceInteractionSource, null,
                    true, null, null, new CustomerServiceClick());
            composer.H();
            // The click modifier built above is passed as the third argument.
            s.c0_2.a(serviceIconPainter, serviceDesc, serviceClickModifier, null, contentScale, 0.0F, null, composer,
                    24584, 104);
            composer.O();
            if (q_2.H()) {
                q_2.P();
            }
        }
        d3_2 scope = composer.x();
        if (scope != null) {
            final class Restart extends bd.q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void a(n_2 nextComposer, int flags) {
                    // Re-invokes this function with the same two callbacks and the original flags
                    // with bit 1 set, so 0x12 becomes 0x13.
                    MoreServiceComposeView.renderSearchLayout(onClickSearch, onClickCustomerService, nextComposer,
                            r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object o, Object o1) {
                    a((n_2) o, ((Number) o1).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new Restart());
        }
    }
}
