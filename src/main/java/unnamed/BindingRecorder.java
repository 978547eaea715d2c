/*
 * Callback interface that records values, types and calls at SymbolName keys, hands out
 * RecordBuilders, derives per-function recorders and flushes.
 */
package unnamed;

public interface BindingRecorder {
    void flush();

    void recordValue(SymbolName key, Object value);

    void recordType(SymbolName at, LiteralTypeRef type);

    RecordBuilder getBuilder(SymbolName keyForClass);

    void recordCall(SymbolName at, FunctionInfo function, SymbolName calleeContainingClass);

    BindingRecorder forFunction(FunctionInfo markerFunction, SymbolName type);
}
