package com.veldedex.tilemaker.net

import android.graphics.Bitmap
import android.graphics.Color
import com.veldedex.tilemaker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tileserver.TileServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: TileServer

    @Before
    fun startServer() {
        server = TileServer(8089, folder.root.toPath()).apply { start() }
    }

    @After
    fun stopServer() = server.stop()

    private fun upload(host: String, tile: Bitmap): Pair<String?, Exception?> {
        var answer: Pair<String?, Exception?>? = null
        Network.uploadTile(host, tile) { text, e -> answer = text to e }.get(10, TimeUnit.SECONDS)
        return answer!!
    }

    @Test
    fun uploadedTileIsStoredAndListedInGallery() {
        val host = RuntimeEnvironment.getApplication().getString(R.string.configUrl)
        val tile = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val (text, error) = upload(host, tile)
        assertNull(error)
        assertEquals("{\"id\":1,\"width\":8,\"height\":6,\"bytes\":${folder.root.resolve("1.png").length()}}", text)

        val page = (URL(RuntimeEnvironment.getApplication().getString(R.string.galleryUrl)).openConnection()
            as HttpURLConnection).inputStream.bufferedReader().readText()
        assertTrue(page, page.contains("<img src=\"/tiles/1.png\""))

        // A refused post (here a path the server does not serve) reports the exception, stores nothing.
        val (refused, refusal) = upload("$host/missing", tile)
        assertNull(refused)
        assertNotNull(refusal)
        assertEquals(listOf("1.png"), folder.root.list()!!.toList())
    }
}
