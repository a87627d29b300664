package util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Offers [bitmap] to the apps that take an image: it is put into the media store and sent from there. */
fun shareImage(context: Context, bitmap: Bitmap) {
    @Suppress("DEPRECATION")
    val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share", null) ?: return
    val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null))
}
