/*
 * Shares text from an Android Context: Facebook sharing passes the text and picture link to
 * FacebookShareActivity through static Params fields, while Send opens the system chooser with the
 * text and the store link.
 */
package com.synoza.system;

import android.content.Context;
import android.content.Intent;

import com.synoza.share.FacebookShareActivity;
import com.synoza.share.Params;

public class AndroidShare implements IShare
{

  private final String APP_URL = "https://play.google.com/store/apps/details?id=com.synoza.fruit_coctail";

  public AndroidShare(Context context)
  {
    this.context = context;
  }
  private Context context;

  @Override
  public void StartFacebook(String text, String pictureLink)
  {
    // These are static fields shared by every call, so a later call overwrites these values.
    Params.PICTURE = pictureLink;
    Params.MESSAGE = text;
    Intent intent = new Intent(context, FacebookShareActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void Send(String text)
  {
    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    // Newlines become spaces, so "a\nb" yields "a b" followed by a space and APP_URL.
    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text.replace('\n', ' ') + " " + APP_URL);
    Intent chooser = Intent.createChooser(sharingIntent, "");
    context.startActivity(chooser);
  }

}
