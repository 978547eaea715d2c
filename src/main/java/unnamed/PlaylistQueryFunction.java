/*
 * Runs one of five playlist lookups chosen by kind on the argument that invoke receives. Kinds 1
 * and 3, and any other value, count rows for playlistId among visible live channels, series and
 * movies respectively. Kind 2 loads the playlists row as a PlaylistEntity, or null if there is
 * none. Kind 0 calls a stored callback with the id and resumes a result sink. The database kinds
 * bind playlistId to the single placeholder and close their statement in finally, even when
 * reading fails.
 */
package unnamed;

public final class PlaylistQueryFunction
  implements UnaryFunction
{
  /**
   * Selects the branch in invoke; any value other than 0 to 3 takes the movie count.
   */
  public final byte kind;
  public final long playlistId;
  
  public PlaylistQueryFunction(long paramLong, byte paramByte)
  {
    kind = paramByte;
    playlistId = paramLong;
  }
  
  /**
   * Any Throwable, checked or not, leaves through rethrow unchanged, so database errors reach the
   * caller despite this method declaring no checked exceptions.
   */
  @Override
  public final Object invoke(Object paramObject)
  {
    try
    {
      byte by = kind;
      switch (by)
      {
      // Counts movies that are not soft-deleted (deletedAt IS NULL). If step finds no row the
      // result stays 0, and the long count is narrowed to int.
      default: 
      {
        DbConnection localDbConnection6 = (DbConnection)paramObject;
        localDbConnection6.getClass();
        String str8 = "SELECT COUNT(*) FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL";
        DbStatement localDbStatement6 = localDbConnection6.prepare(str8);
        int i17 = 0;
        try
        {
          long l12 = playlistId;
          localDbStatement6.bindLong(1, l12);
          if (localDbStatement6.step()) {
            i17 = (int)localDbStatement6.getLong(0);
          }
        }
        finally
        {
          localDbStatement6.close();
        }
        return Integer.valueOf(i17);
      }
      // Same counting pattern, applied to series.
      case 3: 
      {
        DbConnection localDbConnection5 = (DbConnection)paramObject;
        localDbConnection5.getClass();
        String str7 = "SELECT COUNT(*) FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL";
        DbStatement localDbStatement5 = localDbConnection5.prepare(str7);
        int i16 = 0;
        try
        {
          long l10 = playlistId;
          localDbStatement5.bindLong(1, l10);
          if (localDbStatement5.step()) {
            i16 = (int)localDbStatement5.getLong(0);
          }
        }
        finally
        {
          localDbStatement5.close();
        }
        return Integer.valueOf(i16);
      }
      // Looks up every column index by name before stepping, then maps at most one row; when there
      // is no row the result stays null.
      case 2: 
      {
        DbConnection localDbConnection4 = (DbConnection)paramObject;
        localDbConnection4.getClass();
        String str6 = "SELECT * FROM playlists WHERE id = ?";
        DbStatement localDbStatement4 = localDbConnection4.prepare(str6);
        PlaylistEntity localChannelInfo = null;
        try
        {
          long l8 = playlistId;
          localDbStatement4.bindLong(1, l8);
          int i2 = CursorColumns.getColumnIndex(localDbStatement4, "id");
          int i3 = CursorColumns.getColumnIndex(localDbStatement4, "name");
          int i4 = CursorColumns.getColumnIndex(localDbStatement4, "type");
          int i5 = CursorColumns.getColumnIndex(localDbStatement4, "encryptedCredentials");
          int i6 = CursorColumns.getColumnIndex(localDbStatement4, "userAgent");
          int i7 = CursorColumns.getColumnIndex(localDbStatement4, "liveOutputFormat");
          int i8 = CursorColumns.getColumnIndex(localDbStatement4, "preferredServerIndex");
          int i9 = CursorColumns.getColumnIndex(localDbStatement4, "usesCleartext");
          int i10 = CursorColumns.getColumnIndex(localDbStatement4, "createdAt");
          int i11 = CursorColumns.getColumnIndex(localDbStatement4, "lastSyncedAt");
          boolean bool2 = localDbStatement4.step();
          if (bool2)
          {
            long l9 = localDbStatement4.getLong(i2);
            String str4 = localDbStatement4.getText(i3);
            String str5 = localDbStatement4.getText(i4);
            // encryptedCredentials is read as a raw byte array and handed to the entity as stored.
            byte[] arrayOfByte = localDbStatement4.getBlob(i5);
            String str3;
            // userAgent and lastSyncedAt are the only columns checked with isNull, so SQL NULL
            // becomes Java null for them; every other column is read directly.
            if (localDbStatement4.isNull(i6))
            {
              str3 = null;
            }
            else
            {
              str3 = localDbStatement4.getText(i6);
            }
            String str10 = localDbStatement4.getText(i7);
            int i12 = (int)localDbStatement4.getLong(i8);
            // usesCleartext is stored as an integer: a nonzero value maps to true and 0 maps to
            // false.
            boolean bool6 = (int)localDbStatement4.getLong(i9) != 0;
            long l4 = localDbStatement4.getLong(i10);
            Long localLong = null;
            if (!localDbStatement4.isNull(i11)) {
              localLong = Long.valueOf(localDbStatement4.getLong(i11));
            }
            localChannelInfo = new PlaylistEntity(l9, str4, str5, arrayOfByte, str3, str10, i12, bool6, l4, localLong);
          }
        }
        finally
        {
          localDbStatement4.close();
        }
        return localChannelInfo;
      }
      // Counts live channels of the playlist that are not soft-deleted and have no hidden_channels
      // row with the same playlistId and streamId. For example, 10 such channels with 3 hidden
      // give 7.
      case 1: 
      {
        DbConnection localDbConnection3 = (DbConnection)paramObject;
        localDbConnection3.getClass();
        String str2 = "SELECT COUNT(*) FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId)";
        DbStatement localDbStatement3 = localDbConnection3.prepare(str2);
        int i15 = 0;
        try
        {
          long l5 = playlistId;
          localDbStatement3.bindLong(1, l5);
          if (localDbStatement3.step()) {
            i15 = (int)localDbStatement3.getLong(0);
          }
        }
        finally
        {
          localDbStatement3.close();
        }
        return Integer.valueOf(i15);
      }
      // The argument is a CallbackHolder. If its callback or its sink is null, nothing is called,
      // and NoValue is returned either way.
      case 0: 
      {
        CallbackHolder localHolder = (CallbackHolder)paramObject;
        UnaryFunction localFunction1 = localHolder.callback;
        if (localFunction1 != null)
        {
          ResultSink localResultSink = localHolder.sink;
          if (localResultSink != null)
          {
            Object localObject;
            // A throwing callback is turned into a failure value by createFailure, so the sink is
            // resumed with either the callback's result or that failure rather than the exception
            // propagating from here.
            try
            {
              long l14 = playlistId;
              localObject = localFunction1.invoke(Long.valueOf(l14));
            }
            catch (Throwable localThrowable)
            {
              localObject = kotlin.ResultKt.createFailure(localThrowable);
            }
            localResultSink.resume(localObject);
          }
        }
        return NoValue.INSTANCE;
      }
      }
    }
    catch (Throwable localThrowable2)
    {
      throw rethrow(localThrowable2);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    throw (T)paramThrowable;
  }
}
