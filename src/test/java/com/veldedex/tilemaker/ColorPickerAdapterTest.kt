package com.veldedex.tilemaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.veldedex.tilemaker.activity.MainActivity
import com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate
import com.veldedex.tilemaker.databinding.AdapterColorPickerBinding
import com.veldedex.tilemaker.shapegraph.Color
import com.veldedex.tilemaker.view.RoundedView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ColorPickerAdapterTest {

    @Test
    fun pageShowsSwatchesPassesTapsOnAndShowsThePlaceholderWhileEmpty() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val delegateCalls = mutableListOf<String>()
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditorActivityDelegate::class.java)) { _, method, _ ->
            delegateCalls += method.name; null
        } as EditorActivityDelegate
        val tapped = mutableListOf<Int>()
        val red = 0xffff0000.toInt()
        val model = ColorPickerViewModel("Recent Colors", "None yet", listOf(Color(red), Color(0xff00ff00.toInt())),
            { tapped += (it as RoundedView).color }, {})
        val binding = AdapterColorPickerBinding.inflate(activity.layoutInflater)
        binding.viewModel = model
        binding.activityDelegate = delegate
        activity.setContentView(binding.root)
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()

        val cells = (0 until binding.gridview.childCount).map { binding.gridview.getChildAt(it) as RoundedView }
        assertEquals(12, cells.size)
        assertEquals(listOf(red, 0xff00ff00.toInt()) + List(10) { 0 }, cells.map { it.color })
        assertEquals("Recent Colors", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.placeholderView.visibility)
        picture(binding.root)

        // The editor drops taps that hand over a colour of 0.
        cells[0].performClick()
        cells[11].performClick()
        assertEquals(listOf(red, 0), tapped)

        binding.root.findViewById<View>(R.id.addColor).performClick()
        assertEquals(listOf("showColorPicker"), delegateCalls)

        model.colors = emptyList()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.placeholderView.visibility)
        assertEquals("None yet", binding.placeholderView.text.toString())
    }

    private fun picture(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
        view.draw(Canvas(it))
        File("target/color-picker-page.png").outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
    }
}
