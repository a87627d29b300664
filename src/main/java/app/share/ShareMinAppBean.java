/*
 * Immutable value object carrying the parameters of a mini-program share: target platform, link,
 * title, thumbnail bitmap, description, path and user name. The constructor rejects null for each
 * argument, which lets hashCode call hashCode on every field without null checks. equals and
 * hashCode both cover all seven fields, so two beans with equal fields hash alike. toString labels
 * two fields with their constructor parameter names instead of the field names.
 */
package app.share;

import android.graphics.Bitmap;

import runtime.Checks;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareMinAppBean {
   private final Bitmap bitmap;
   private final String description;
   private final String path;
   private final SHARE_MEDIA shareMedia;
   private final String title;
   private final String url;
   private final String userName;

   /**
    * Each argument is passed through Checks.checkNotNullParameter before any field is assigned.
    */
   public ShareMinAppBean(SHARE_MEDIA type, String url, String title, Bitmap bitmap, String desc, String path, String userName) {
      Checks.checkNotNullParameter(type, "type");
      Checks.checkNotNullParameter(url, "url");
      Checks.checkNotNullParameter(title, "title");
      Checks.checkNotNullParameter(bitmap, "bitmap");
      Checks.checkNotNullParameter(desc, "desc");
      Checks.checkNotNullParameter(path, "path");
      Checks.checkNotNullParameter(userName, "userName");
      this.shareMedia = type;
      this.url = url;
      this.title = title;
      this.bitmap = bitmap;
      this.description = desc;
      this.path = path;
      this.userName = userName;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ShareMinAppBean)) {
         return false;
      } else {
         ShareMinAppBean other = (ShareMinAppBean)o;
         // The platform is compared by identity; the other fields go through Checks.areEqual.
         if (this.shareMedia != other.shareMedia) {
            return false;
         } else if (!Checks.areEqual(this.url, other.url)) {
            return false;
         } else if (!Checks.areEqual(this.title, other.title)) {
            return false;
         } else if (!Checks.areEqual(this.bitmap, other.bitmap)) {
            return false;
         } else if (!Checks.areEqual(this.description, other.description)) {
            return false;
         } else if (!Checks.areEqual(this.path, other.path)) {
            return false;
         } else if (!Checks.areEqual(this.userName, other.userName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final Bitmap getBitmap() {
      return this.bitmap;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getPath() {
      return this.path;
   }

   public final SHARE_MEDIA getShareMedia() {
      return this.shareMedia;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getUserName() {
      return this.userName;
   }

   public int hashCode() {
      // Combines the seven field hashes with the usual multiply-by-31 chain in the same order as
      // equals; int overflow wraps.
      return (((((this.shareMedia.hashCode() * 31 + this.url.hashCode()) * 31 + this.title.hashCode()) * 31 + this.bitmap.hashCode()) * 31 + this.description.hashCode()) * 31 + this.path.hashCode()) * 31 + this.userName.hashCode();
   }

   /**
    * The type and desc labels match the constructor parameters, not the shareMedia and description
    * fields.
    */
   public String toString() {
      SHARE_MEDIA type = this.shareMedia;
      String url = this.url;
      String title = this.title;
      Bitmap bitmap = this.bitmap;
      String desc = this.description;
      String path = this.path;
      String userName = this.userName;
      StringBuilder builder = new StringBuilder();
      builder.append("ShareMinAppBean(type=");
      builder.append(type);
      builder.append(", url=");
      builder.append(url);
      builder.append(", title=");
      builder.append(title);
      builder.append(", bitmap=");
      builder.append(bitmap);
      builder.append(", desc=");
      builder.append(desc);
      builder.append(", path=");
      builder.append(path);
      builder.append(", userName=");
      builder.append(userName);
      builder.append(")");
      return builder.toString();
   }
}
