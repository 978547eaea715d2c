/*
 * Converts one input to a result in one of thirty modes picked by $id: some read rows from a
 * Database into entity lists, some change a node's state, and most rebuild typed values from saved
 * primitives or lists. The list-based restore modes share one pattern: read entries by position,
 * map null and often Boolean.FALSE to null, hand other values to a restore converter held by
 * TypeConverters, then call getClass to demand non-null where a value is required. Wrong input
 * types fail with ClassCastException and short lists with IndexOutOfBoundsException.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.media3.common.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class ValueConverter implements DatabaseTask {
    /**
     * Selects the invoke branch; 0 to 28 have their own cases and every other byte value,
     * negatives included, reaches the default.
     */
    public final byte $id;

    /**
     * Ignores the owner and fixes the id at 9, whose branch always throws UnsupportedCallError
     * after casting the argument to Format.
     */
    public ValueConverter(ConverterOwner owner) {
        $id = 9;
    }

    @Override
    public final Object invoke(Object param) {
        switch ($id) {
            case 0: {
                // Stops the applier only if it is running, so an already stopped one is left
                // untouched; the result is always Unit.
                NodeApplier nodeApplier = (NodeApplier) param;
                if (nodeApplier.isRunning()) {
                    nodeApplier.setRunning(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Readiness it = (Readiness) param;
                // Returns the boxed negation of isReady, so a ready value gives false and a
                // not-ready one gives true.
                return !it.isReady();
            }
            case 2: {
                // The cast only checks the argument type; nothing is done with it.
                ClickHandler it = (ClickHandler) param;
                return Unit.INSTANCE;
            }
            case 3: {
                Database db = (Database) param;
                // Reads every playlist row, oldest createdAt first, into a new list of
                // PlaylistEntity.
                final String _sql = "SELECT * FROM playlists ORDER BY createdAt";
                final DatabaseStatement _stmt = db.prepare(_sql);
                try {
                    // Column positions are looked up once, before stepping, and reused for every
                    // row.
                    final int _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id");
                    final int _columnIndexOfName = CursorUtil.columnIndex(_stmt, "name");
                    final int _columnIndexOfType = CursorUtil.columnIndex(_stmt, "type");
                    final int _columnIndexOfEncryptedCredentials = CursorUtil.columnIndex(_stmt, "encryptedCredentials");
                    final int _columnIndexOfUserAgent = CursorUtil.columnIndex(_stmt, "userAgent");
                    final int _columnIndexOfLiveOutputFormat = CursorUtil.columnIndex(_stmt, "liveOutputFormat");
                    final int _columnIndexOfPreferredServerIndex = CursorUtil.columnIndex(_stmt, "preferredServerIndex");
                    final int _columnIndexOfUsesCleartext = CursorUtil.columnIndex(_stmt, "usesCleartext");
                    final int _columnIndexOfCreatedAt = CursorUtil.columnIndex(_stmt, "createdAt");
                    final int _columnIndexOfLastSyncedAt = CursorUtil.columnIndex(_stmt, "lastSyncedAt");
                    final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>();
                    // Each step advances one row and false ends the loop, so a table with no rows
                    // yields an empty list.
                    while (_stmt.step()) {
                        final PlaylistEntity _item;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        final String _tmpType;
                        _tmpType = _stmt.getText(_columnIndexOfType);
                        final byte[] _tmpEncryptedCredentials;
                        // The credentials column is read as a byte array and handed to the entity
                        // as it comes.
                        _tmpEncryptedCredentials = _stmt.getBlob(_columnIndexOfEncryptedCredentials);
                        final String _tmpUserAgent;
                        // userAgent and lastSyncedAt are the only columns checked with isNull,
                        // mapping SQL NULL to Java null; the rest are read directly.
                        if (_stmt.isNull(_columnIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent);
                        }
                        final String _tmpLiveOutputFormat;
                        _tmpLiveOutputFormat = _stmt.getText(_columnIndexOfLiveOutputFormat);
                        final int _tmpPreferredServerIndex;
                        // The stored long is narrowed to int, keeping its low 32 bits; for example
                        // 4294967297 becomes 1.
                        _tmpPreferredServerIndex = (int) (_stmt.getLong(_columnIndexOfPreferredServerIndex));
                        final boolean _tmpUsesCleartext;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfUsesCleartext));
                        // The flag is stored as an integer; any nonzero value after narrowing,
                        // such as 1 or 2, gives true and 0 gives false.
                        _tmpUsesCleartext = _tmp != 0;
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        final Long _tmpLastSyncedAt;
                        if (_stmt.isNull(_columnIndexOfLastSyncedAt)) {
                            _tmpLastSyncedAt = null;
                        } else {
                            _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
                        }
                        // Arguments follow the order of the column lookups above, ten values per
                        // entity.
                        _item = new PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpEncryptedCredentials,_tmpUserAgent,_tmpLiveOutputFormat,_tmpPreferredServerIndex,_tmpUsesCleartext,_tmpCreatedAt,_tmpLastSyncedAt);
                        _result.add(_item);
                    }
                    // Rows appear in the list in query order.
                    return _result;
                } finally {
                    // Closing in finally releases the statement even when a read or a constructor
                    // throws mid-loop.
                    _stmt.close();
                }
            }
            case 4: {
                Database db_1 = (Database) param;
                // Runs the same query and builds the same PlaylistEntity list as case 3, column by
                // column.
                final String _sql_1 = "SELECT * FROM playlists ORDER BY createdAt";
                final DatabaseStatement _stmt_1 = db_1.prepare(_sql_1);
                try {
                    final int _columnIndexOfId_1 = CursorUtil.columnIndex(_stmt_1, "id");
                    final int _columnIndexOfName_1 = CursorUtil.columnIndex(_stmt_1, "name");
                    final int _columnIndexOfType_1 = CursorUtil.columnIndex(_stmt_1, "type");
                    final int _columnIndexOfEncryptedCredentials_1 = CursorUtil.columnIndex(_stmt_1, "encryptedCredentials");
                    final int _columnIndexOfUserAgent_1 = CursorUtil.columnIndex(_stmt_1, "userAgent");
                    final int _columnIndexOfLiveOutputFormat_1 = CursorUtil.columnIndex(_stmt_1, "liveOutputFormat");
                    final int _columnIndexOfPreferredServerIndex_1 = CursorUtil.columnIndex(_stmt_1, "preferredServerIndex");
                    final int _columnIndexOfUsesCleartext_1 = CursorUtil.columnIndex(_stmt_1, "usesCleartext");
                    final int _columnIndexOfCreatedAt_1 = CursorUtil.columnIndex(_stmt_1, "createdAt");
                    final int _columnIndexOfLastSyncedAt_1 = CursorUtil.columnIndex(_stmt_1, "lastSyncedAt");
                    final List<PlaylistEntity> _result_1 = new ArrayList<PlaylistEntity>();
                    while (_stmt_1.step()) {
                        final PlaylistEntity _item_1;
                        final long _tmpId_1;
                        _tmpId_1 = _stmt_1.getLong(_columnIndexOfId_1);
                        final String _tmpName_1;
                        _tmpName_1 = _stmt_1.getText(_columnIndexOfName_1);
                        final String _tmpType_1;
                        _tmpType_1 = _stmt_1.getText(_columnIndexOfType_1);
                        final byte[] _tmpEncryptedCredentials_1;
                        _tmpEncryptedCredentials_1 = _stmt_1.getBlob(_columnIndexOfEncryptedCredentials_1);
                        final String _tmpUserAgent_1;
                        if (_stmt_1.isNull(_columnIndexOfUserAgent_1)) {
                            _tmpUserAgent_1 = null;
                        } else {
                            _tmpUserAgent_1 = _stmt_1.getText(_columnIndexOfUserAgent_1);
                        }
                        final String _tmpLiveOutputFormat_1;
                        _tmpLiveOutputFormat_1 = _stmt_1.getText(_columnIndexOfLiveOutputFormat_1);
                        final int _tmpPreferredServerIndex_1;
                        _tmpPreferredServerIndex_1 = (int) (_stmt_1.getLong(_columnIndexOfPreferredServerIndex_1));
                        final boolean _tmpUsesCleartext_1;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt_1.getLong(_columnIndexOfUsesCleartext_1));
                        _tmpUsesCleartext_1 = _tmp_1 != 0;
                        final long _tmpCreatedAt_1;
                        _tmpCreatedAt_1 = _stmt_1.getLong(_columnIndexOfCreatedAt_1);
                        final Long _tmpLastSyncedAt_1;
                        if (_stmt_1.isNull(_columnIndexOfLastSyncedAt_1)) {
                            _tmpLastSyncedAt_1 = null;
                        } else {
                            _tmpLastSyncedAt_1 = _stmt_1.getLong(_columnIndexOfLastSyncedAt_1);
                        }
                        _item_1 = new PlaylistEntity(_tmpId_1,_tmpName_1,_tmpType_1,_tmpEncryptedCredentials_1,_tmpUserAgent_1,_tmpLiveOutputFormat_1,_tmpPreferredServerIndex_1,_tmpUsesCleartext_1,_tmpCreatedAt_1,_tmpLastSyncedAt_1);
                        _result_1.add(_item_1);
                    }
                    return _result_1;
                } finally {
                    _stmt_1.close();
                }
            }
            case 5: {
                DirtyFlag node = (DirtyFlag) param;
                // Marks the node dirty unconditionally; repeating the call has no further effect.
                node.dirty = true;
                return Unit.INSTANCE;
            }
            case 6: {
                Database db_2 = (Database) param;
                // Reads all profiles ordered by sortOrder into a new list of ProfileEntity; no
                // column here is checked for NULL.
                final String _sql_2 = "SELECT * FROM profiles ORDER BY sortOrder";
                final DatabaseStatement _stmt_2 = db_2.prepare(_sql_2);
                try {
                    final int _columnIndexOfProfileId = CursorUtil.columnIndex(_stmt_2, "profileId");
                    final int _columnIndexOfName = CursorUtil.columnIndex(_stmt_2, "name");
                    final int _columnIndexOfAvatar = CursorUtil.columnIndex(_stmt_2, "avatar");
                    final int _columnIndexOfIsKids = CursorUtil.columnIndex(_stmt_2, "isKids");
                    final int _columnIndexOfSortOrder = CursorUtil.columnIndex(_stmt_2, "sortOrder");
                    final int _columnIndexOfCreatedAt = CursorUtil.columnIndex(_stmt_2, "createdAt");
                    final List<ProfileEntity> _result_2 = new ArrayList<ProfileEntity>();
                    while (_stmt_2.step()) {
                        final ProfileEntity _item_2;
                        final long _tmpProfileId;
                        _tmpProfileId = _stmt_2.getLong(_columnIndexOfProfileId);
                        final String _tmpName_2;
                        _tmpName_2 = _stmt_2.getText(_columnIndexOfName);
                        final int _tmpAvatar;
                        // Avatar and sortOrder are narrowed from long to int, keeping the low 32
                        // bits.
                        _tmpAvatar = (int) (_stmt_2.getLong(_columnIndexOfAvatar));
                        final boolean _tmpIsKids;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt_2.getLong(_columnIndexOfIsKids));
                        // isKids is stored as an integer and read as true for any nonzero value.
                        _tmpIsKids = _tmp_2 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = (int) (_stmt_2.getLong(_columnIndexOfSortOrder));
                        final long _tmpCreatedAt_2;
                        _tmpCreatedAt_2 = _stmt_2.getLong(_columnIndexOfCreatedAt);
                        _item_2 = new ProfileEntity(_tmpProfileId,_tmpName_2,_tmpAvatar,_tmpIsKids,_tmpSortOrder,_tmpCreatedAt_2);
                        _result_2.add(_item_2);
                    }
                    return _result_2;
                } finally {
                    // The statement is closed whether the loop finishes or throws.
                    _stmt_2.close();
                }
            }
            case 7: {
                Database db_3 = (Database) param;
                // Same query and ProfileEntity mapping as case 6.
                final String _sql_3 = "SELECT * FROM profiles ORDER BY sortOrder";
                final DatabaseStatement _stmt_3 = db_3.prepare(_sql_3);
                try {
                    final int _columnIndexOfProfileId_1 = CursorUtil.columnIndex(_stmt_3, "profileId");
                    final int _columnIndexOfName_1 = CursorUtil.columnIndex(_stmt_3, "name");
                    final int _columnIndexOfAvatar_1 = CursorUtil.columnIndex(_stmt_3, "avatar");
                    final int _columnIndexOfIsKids_1 = CursorUtil.columnIndex(_stmt_3, "isKids");
                    final int _columnIndexOfSortOrder_1 = CursorUtil.columnIndex(_stmt_3, "sortOrder");
                    final int _columnIndexOfCreatedAt_1 = CursorUtil.columnIndex(_stmt_3, "createdAt");
                    final List<ProfileEntity> _result_3 = new ArrayList<ProfileEntity>();
                    while (_stmt_3.step()) {
                        final ProfileEntity _item_3;
                        final long _tmpProfileId_1;
                        _tmpProfileId_1 = _stmt_3.getLong(_columnIndexOfProfileId_1);
                        final String _tmpName_3;
                        _tmpName_3 = _stmt_3.getText(_columnIndexOfName_1);
                        final int _tmpAvatar_1;
                        _tmpAvatar_1 = (int) (_stmt_3.getLong(_columnIndexOfAvatar_1));
                        final boolean _tmpIsKids_1;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt_3.getLong(_columnIndexOfIsKids_1));
                        _tmpIsKids_1 = _tmp_3 != 0;
                        final int _tmpSortOrder_1;
                        _tmpSortOrder_1 = (int) (_stmt_3.getLong(_columnIndexOfSortOrder_1));
                        final long _tmpCreatedAt_3;
                        _tmpCreatedAt_3 = _stmt_3.getLong(_columnIndexOfCreatedAt_1);
                        _item_3 = new ProfileEntity(_tmpProfileId_1,_tmpName_3,_tmpAvatar_1,_tmpIsKids_1,_tmpSortOrder_1,_tmpCreatedAt_3);
                        _result_3.add(_item_3);
                    }
                    return _result_3;
                } finally {
                    _stmt_3.close();
                }
            }
            case 8: {
                ((Refresher) param).refresh();
                return Unit.INSTANCE;
            }
            case 9: {
                Format it_1 = (Format) param;
                // The argument is cast to Format, then UnsupportedCallError is always thrown; this
                // is the branch the ConverterOwner constructor selects.
                throw new UnsupportedCallError(0);
            }
            case 10: {
                // Type-checks the token and returns Unit without using it.
                ConfigToken it_2 = (ConfigToken) param;
                return Unit.INSTANCE;
            }
            case 11: {
                Map it_3 = (Map) param;
                // Wraps the map in a new MapWrapper.
                return new MapWrapper(it_3);
            }
            case 12: {
                // Returns the argument unchanged with no cast, so any type passes.
                return param;
            }
            case 13: {
                // Expects at least four entries, one per ShadowSet slot in order; a shorter list
                // throws IndexOutOfBoundsException.
                List it_4 = (List) param;
                Shadow tmp0;
                Object tmp1 = it_4.get(0);
                // The shadow converter is fetched once and reused for all four slots.
                DatabaseTask shadowRestore = (DatabaseTask) TypeConverters.shadowConverter.restore;
                // Boolean.FALSE and null both mark an empty slot; any other value is restored by
                // the shadow converter.
                if (Equality.areEqual(tmp1, Boolean.FALSE) || tmp1 == null) {
                    tmp0 = null;
                } else {
                    tmp0 = (Shadow) shadowRestore.invoke(tmp1);
                }
                Shadow tmp1_4;
                Object tmp1_2 = it_4.get(1);
                if (Equality.areEqual(tmp1_2, Boolean.FALSE) || tmp1_2 == null) {
                    tmp1_4 = null;
                } else {
                    tmp1_4 = (Shadow) shadowRestore.invoke(tmp1_2);
                }
                Shadow tmp2;
                Object tmp2_2 = it_4.get(2);
                if (Equality.areEqual(tmp2_2, Boolean.FALSE) || tmp2_2 == null) {
                    tmp2 = null;
                } else {
                    tmp2 = (Shadow) shadowRestore.invoke(tmp2_2);
                }
                Shadow tmp3;
                Object tmp3_2 = it_4.get(3);
                if (Equality.areEqual(tmp3_2, Boolean.FALSE) || tmp3_2 == null) {
                    tmp3 = null;
                } else {
                    tmp3 = (Shadow) shadowRestore.invoke(tmp3_2);
                }
                // Every slot may be null, so a list of four FALSE values gives a ShadowSet of four
                // nulls.
                return new ShadowSet(tmp0, tmp1_4, tmp2, tmp3);
            }
            case 14: {
                List it_5 = (List) param;
                List tmp4;
                // Element 1 holds the optional item list and is read before element 0; FALSE or
                // null give a null list.
                Object tmp4_2 = it_5.get(1);
                if (Equality.areEqual(tmp4_2, Boolean.FALSE) || tmp4_2 == null) {
                    tmp4 = null;
                } else {
                    // The item-list converter's result is cast to List with no check of its
                    // elements.
                    tmp4 = (List) ((DatabaseTask) TypeConverters.itemListConverter.restore).invoke(tmp4_2);
                }
                String tmp5;
                Object tmp5_2 = it_5.get(0);
                if (tmp5_2 != null) {
                    tmp5 = (String) tmp5_2;
                } else {
                    tmp5 = null;
                }
                // The name in element 0 is required; null there throws NullPointerException here.
                tmp5.getClass();
                return new NamedList(tmp4, tmp5);
            }
            case 15: {
                // Unboxes and wraps the Integer; a null argument throws on intValue.
                int it_6 = ((Integer) param).intValue();
                return new IntHolder(it_6);
            }
            case 16: {
                List it_7 = (List) param;
                // Entries are read as Number, so stored integers and doubles alike become floats;
                // for example 3 becomes 3.0f.
                float tmp6 = ((Number) it_7.get(0)).floatValue();
                float tmp7 = ((Number) it_7.get(1)).floatValue();
                return new FloatPair(tmp6, tmp7);
            }
            case 17: {
                List it_8 = (List) param;
                Object tmp9 = it_8.get(0);
                // Unlike the other restore branches, only null maps to null here; Boolean.FALSE
                // goes to the offset converter.
                DatabaseTask offsetRestore = TypeConverters.offsetConverter.restore;
                Offset tmp8_2;
                if (tmp9 == null) {
                    tmp8_2 = null;
                } else {
                    tmp8_2 = (Offset) offsetRestore.invoke(tmp9);
                }
                // Both offsets are required; a null entry fails at getClass before its packedValue
                // is read.
                tmp8_2.getClass();
                long tmp10 = tmp8_2.packedValue;
                Object tmp11 = it_8.get(1);
                Offset tmp11_2;
                if (tmp11 == null) {
                    tmp11_2 = null;
                } else {
                    tmp11_2 = (Offset) offsetRestore.invoke(tmp11);
                }
                tmp11_2.getClass();
                long tmp12 = tmp11_2.packedValue;
                return new LongPair(tmp10, tmp12);
            }
            case 18: {
                int it_9 = ((Integer) param).intValue();
                // Builds a FontWeight from the stored integer weight.
                return new FontWeight(it_9);
            }
            case 19: {
                float it_10 = ((Float) param).floatValue();
                // Only a Float passes this cast, unlike case 16, which accepts any Number.
                return new FloatHolder(it_10);
            }
            case 20: {
                List it_11 = (List) param;
                Integer tmp13;
                Object tmp13_2 = it_11.get(0);
                if (tmp13_2 != null) {
                    tmp13 = (Integer) tmp13_2;
                } else {
                    tmp13 = null;
                }
                // Both integers are required; a null in element 0 or 1 throws
                // NullPointerException.
                tmp13.getClass();
                Integer tmp14;
                Object tmp14_2 = it_11.get(1);
                if (tmp14_2 != null) {
                    tmp14 = (Integer) tmp14_2;
                } else {
                    tmp14 = null;
                }
                tmp14.getClass();
                // The two ints are combined into one long by OffsetPacking.pack, element 0 first,
                // and wrapped as a TimeOffset.
                long tmp15 = OffsetPacking.pack(tmp13.intValue(), tmp14.intValue());
                return new TimeOffset(tmp15);
            }
            case 21: {
                List it_12 = (List) param;
                Color tmp16;
                Object tmp16_2 = it_12.get(0);
                // Element 0 holds the colour: null fails below, Boolean.FALSE means
                // Color.unspecified, and an Integer is packed by ColorConversions.packToLong.
                if (tmp16_2 == null) {
                    tmp16 = null;
                } else if (tmp16_2.equals(Boolean.FALSE)) {
                    long j = Color.unspecified;
                    tmp16 = new Color(j);
                } else {
                    long tmp17 = ColorConversions.packToLong(((Integer) tmp16_2).intValue());
                    tmp16 = new Color(tmp17);
                }
                tmp16.getClass();
                // Only the colour's packed long is kept; the Color wrapper serves the null check.
                long tmp18 = tmp16.packedValue;
                TimeSpan tmp19;
                Object tmp19_2 = it_12.get(1);
                if (tmp19_2 == null) {
                    tmp19 = null;
                } else {
                    // The duration in element 1 is restored by the time span converter and must
                    // not be null.
                    tmp19 = ((TimeSpan) TypeConverters.timeSpanConverter.restore.invoke(tmp19_2));
                }
                tmp19.getClass();
                long tmp20 = tmp19.duration;
                Float tmp21;
                Object tmp21_2 = it_12.get(2);
                if (tmp21_2 != null) {
                    tmp21 = (Float) tmp21_2;
                } else {
                    tmp21 = null;
                }
                // Element 2 is a required Float; the result combines the packed colour, the
                // duration and this value.
                tmp21.getClass();
                return new AnimatedColor(tmp18, tmp20, tmp21.floatValue());
            }
            case 22: {
                int it_13 = ((Integer) param).intValue();
                return new IntWrapper(it_13);
            }
            case 23: {
                List it_14 = (List) param;
                String tmp22;
                // Element 0 is a required label String; null throws at getClass below.
                Object tmp22_2 = it_14.get(0);
                if (tmp22_2 != null) {
                    tmp22 = (String) tmp22_2;
                } else {
                    tmp22 = null;
                }
                tmp22.getClass();
                ShadowSet tmp23;
                Object tmp23_2 = it_14.get(1);
                // Element 1 is optional: FALSE or null leave the shadow set null, otherwise the
                // shadow-set converter restores it.
                if (Equality.areEqual(tmp23_2, Boolean.FALSE) || tmp23_2 == null) {
                    tmp23 = null;
                } else {
                    tmp23 = (ShadowSet) ((DatabaseTask) TypeConverters.shadowSetConverter.restore).invoke(tmp23_2);
                }
                return new LabeledShadows(tmp22, tmp23);
            }
            case 24: {
                int it_15 = ((Integer) param).intValue();
                // Cases 24, 25, 27 and 28 each unbox an Integer and wrap it in their own holder
                // type.
                return new RadiusHolder(it_15);
            }
            case 25: {
                int it_16 = ((Integer) param).intValue();
                return new SizeHolder(it_16);
            }
            case 26: {
                List it_17 = (List) param;
                List<Item> tmp24 = it_17;
                // Capacity matches the input size because each element yields exactly one restored
                // Item, in order.
                ArrayList destination = new ArrayList(tmp24.size());
                for (Object item : tmp24) {
                    Item tmp25;
                    if (Equality.areEqual(item, Boolean.FALSE) || item == null) {
                        tmp25 = null;
                    } else {
                        tmp25 = (Item) ((DatabaseTask) TypeConverters.itemConverter.restore).invoke(item);
                    }
                    // Items are required: a FALSE or null entry becomes null and throws here,
                    // stopping the whole conversion.
                    tmp25.getClass();
                    destination.add(tmp25);
                }
                return destination;
            }
            case 27: {
                int it_18 = ((Integer) param).intValue();
                return new IndexHolder(it_18);
            }
            case 28: {
                int it_19 = ((Integer) param).intValue();
                return new CountHolder(it_19);
            }
            default: {
                Offset tmp26_2;
                // Boolean.FALSE stands for Offset.zero; any other argument must be a list of at
                // least two entries.
                if (Equality.areEqual(param, Boolean.FALSE)) {
                    long tmp27 = Offset.zero;
                    tmp26_2 = new Offset(tmp27);
                } else {
                    List it_20 = (List) param;
                    Float tmp28;
                    Object tmp29 = it_20.get(0);
                    if (tmp29 != null) {
                        tmp28 = (Float) tmp29;
                    } else {
                        tmp28 = null;
                    }
                    // Element 0 is a required Float; element 1 is restored by the dimension
                    // converter and must not be null.
                    tmp28.getClass();
                    Dimension tmp30;
                    Object tmp31 = it_20.get(1);
                    if (tmp31 == null) {
                        tmp30 = null;
                    } else {
                        tmp30 = (Dimension) TypeConverters.dimensionConverter.restore.invoke(tmp31);
                    }
                    tmp30.getClass();
                    // The float and the dimension's value are packed into one long by
                    // GlobalEffects.packToLong and wrapped as an Offset.
                    long tmp32 = GlobalEffects.packToLong(tmp28.floatValue(), tmp30.value);
                    tmp26_2 = new Offset(tmp32);
                }
                return tmp26_2;
            }
        }
    }

    public ValueConverter(byte $id) {
        this.$id = $id;
    }
}
