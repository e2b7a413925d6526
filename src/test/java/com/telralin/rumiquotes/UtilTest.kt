/*
 * Checks three helpers. LocaleUtils.isSameLocale is tested across language and region cases.
 * TaskGate must call each listener once and recover after one throws. ActionClickListener must
 * clear a TextInputLayout's field and toggle its password mask while keeping the caret.
 */
package com.telralin.rumiquotes

import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import app.adapters.ActionClickListener
import app.util.GateListener
import app.util.LocaleUtils
import app.util.TaskGate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class UtilTest : AppTest() {
    @Test
    fun isSameLocaleOverItsBranches() {
        val same = LocaleUtils::isSameLocale
        assertTrue(same(Locale("en", "US"), LocaleUtils.parseLocale("en-US")))
        assertFalse(same(Locale("en"), Locale("fr")))
        // Region matters only in some cases. en-US equals en-GB, yet zh-TW and zh-CN differ, as do
        // xx-AA and xx-BB. A locale without a region matches xx-YY but not en-XA.
        assertFalse(same(Locale("en", "XA"), Locale("en")))
        assertTrue(same(Locale("en", "US"), Locale("en", "GB")))
        assertFalse(same(LocaleUtils.parseLocale("zh-TW"), LocaleUtils.parseLocale("zh-CN")))
        assertTrue(same(Locale("xx"), Locale("xx", "YY")))
        assertFalse(same(Locale("xx", "AA"), Locale("xx", "BB")))
    }

    @Test
    fun taskGateOpensEachListenerOnceAndSurvivesAThrowingOne() {
        val opened = mutableListOf<String>()
        val gate = TaskGate()
        val early = GateListener { opened += "early" }
        gate.setTarget(early)
        gate.start()
        // A second start() and setting early again must not call it twice. A target set after
        // start runs at once, so "late" comes second.
        gate.start()
        gate.setTarget(early)
        gate.setTarget { opened += "late" }
        assertEquals(listOf("early", "late"), opened)

        val failing = TaskGate()
        failing.setTarget { throw IllegalStateException() }
        // The exception leaves start() to the caller, yet the gate still counts as started: the
        // next target runs at once.
        assertThrows(IllegalStateException::class.java) { failing.start() }
        failing.setTarget { opened += "after" }
        assertEquals("after", opened.last())
    }

    @Test
    fun endIconsClearTheTextAndToggleTheMask() {
        // The themed context is needed because material components check for an AppCompat or
        // Material theme when they are created.
        val layout = TextInputLayout(ContextThemeWrapper(context, R.style.AppTheme))
        val field = TextInputEditText(layout.context)
        layout.addView(field)
        field.setText("secret")
        ActionClickListener(3, z4.d_2(layout)).onClick(null)
        // The listener made with 3 is expected to empty the field.
        assertEquals("", field.text.toString())

        field.setText("secret")
        field.transformationMethod = PasswordTransformationMethod.getInstance()
        field.setSelection(3)
        ActionClickListener(5, z4.x_2(layout)).onClick(null)
        assertNull(field.transformationMethod)
        // Removing the mask must keep the caret at 3, and a second call puts the
        // PasswordTransformationMethod back.
        assertEquals(3, field.selectionEnd)
        ActionClickListener(5, z4.x_2(layout)).onClick(null)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }
}
