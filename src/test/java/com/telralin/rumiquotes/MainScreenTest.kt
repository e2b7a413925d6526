package com.telralin.rumiquotes

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MainScreenTest : AppTest() {
    @Test
    fun listsTheSeededQuotes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (list.adapter?.itemCount ?: 0) == 12 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.quote_text)
        assertEquals(context.resources.getStringArray(R.array.quotes)[0], first.text)
    }
}
