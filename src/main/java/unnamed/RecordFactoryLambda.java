/*
 * Suspend lambda of three arguments that packs them into a TripleHolder. C makes a fresh copy with
 * the caller's continuation and the same kind, stores the arguments in id, label and extra, and
 * runs its body t at once with m88.a. Kinds 0 and 1 take a Long, a String and a
 * SettingsStateMachineLabel, kind 2 takes an EntityHolder, a LookupKey and a TranslationEntry, and
 * any other kind is handled like kind 0.
 */
package unnamed;

public final class RecordFactoryLambda extends lr7 implements mg2 {

   /**
    * Captured arguments; C writes them on the fresh copy, never on the instance C was called on.
    */
   public Object id;
   public Object label;
   public Object extra;
   public final byte kind;

   public RecordFactoryLambda(int arity, k41 cont, byte kind) {
      super(arity, cont);
      this.kind = kind;
   }

   @Override
   public final Object C(Object id, Object nameLabel, Object individuals, Object continuation) {
      byte kind = this.kind;
      m88 result = m88.a;
      switch (kind) {
         case 1: {
            Long id1 = (Long) id;
            String nameLabel1 = (String) nameLabel;
            SettingsStateMachineLabel individuals1 = (SettingsStateMachineLabel) individuals;
            k41 continuation1 = (k41) continuation;
            // Arity 4 counts the three arguments plus the continuation.
            RecordFactoryLambda suspend = new RecordFactoryLambda(4, continuation1, (byte) 1);
            suspend.id = id1;
            suspend.label = nameLabel1;
            suspend.extra = individuals1;
            // t returns the triple directly, so C completes without suspending.
            return suspend.t(result);
         }
         case 2: {
            EntityHolder entityHolder = (EntityHolder) id;
            LookupKey key = (LookupKey) nameLabel;
            TranslationEntry translation = (TranslationEntry) individuals;
            k41 continuation1 = (k41) continuation;
            RecordFactoryLambda suspend = new RecordFactoryLambda(4, continuation1, (byte) 2);
            suspend.id = entityHolder;
            suspend.label = key;
            suspend.extra = translation;
            return suspend.t(result);
         }
         default: {
            Long id1 = (Long) id;
            String nameLabel1 = (String) nameLabel;
            SettingsStateMachineLabel individuals1 = (SettingsStateMachineLabel) individuals;
            k41 continuation1 = (k41) continuation;
            RecordFactoryLambda suspend = new RecordFactoryLambda(4, continuation1, (byte) 0);
            suspend.id = id1;
            suspend.label = nameLabel1;
            suspend.extra = individuals1;
            return suspend.t(result);
         }
      }
   }

   @Override
   public final Object t(Object result) {
      switch (this.kind) {
         case 1: {
            Long id = (Long) this.id;
            String recentGenre = (String) this.label;
            SettingsStateMachineLabel newRelease1 = (SettingsStateMachineLabel) this.extra;
            // A failed result is rethrown here instead of producing a triple.
            ResultChecks.throwOnFailure(result);
            return new TripleHolder(id, recentGenre, newRelease1);
         }
         // Kind 2 keeps the entity, key and translation in that order in the triple.
         case 2: {
            EntityHolder id = (EntityHolder) this.id;
            LookupKey label1 = (LookupKey) this.label;
            TranslationEntry extra1 = (TranslationEntry) this.extra;
            ResultChecks.throwOnFailure(result);
            return new TripleHolder(id, label1, extra1);
         }
         default: {
            Long id = (Long) this.id;
            String recentGenre = (String) this.label;
            SettingsStateMachineLabel newRelease = (SettingsStateMachineLabel) this.extra;
            ResultChecks.throwOnFailure(result);
            return new TripleHolder(id, recentGenre, newRelease);
         }
      }
   }
}
