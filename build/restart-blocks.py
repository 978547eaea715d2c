import re,os,collections,sys
# Usage (from the repository root): python3 build/restart-blocks.py gen File1.java [File2.java ...]
# Lists (or with 'gen' writes) the missing restart-block classes that the given UI files assign to
# endRestartGroup().block / updateBlock / updateScope(...): each re-invokes its composable with the
# captured arguments and updateChangedFlags(changed | 1). Write them when their UI file joins the
# build (they call into it).
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java', 'unnamed'))
files=[os.path.basename(a) for a in sys.argv[1:] if a.endswith('.java')]
decl=re.compile(r'\n[ \t]*((?:(?:public|private|protected|static|final|synchronized)\s+)+)([\w.<>\[\], ]+?)\s+(\w+)\s*\(([^)]*)\)\s*(?:throws [\w., ]+)?\s*\{')
site=re.compile(r'(?:\.block|\.updateBlock)\s*=\s*new\s+(\w+)\s*\(|\.updateScope\(\s*new\s+(\w+)\s*\(')
def split_args(s,i):
    d=0;args=[];cur=''
    for j in range(i,len(s)):
        ch=s[j]
        if ch in '([{': d+=1
        if ch in ')]}':
            d-=1
            if d==0: args.append(cur.strip()); return args
        if ch==',' and d==1: args.append(cur.strip()); cur=''
        elif not (d==1 and ch=='(' and j==i): cur+=ch
    return args
sites=collections.defaultdict(list)
for f in files:
    s=open(f).read()
    decls=[(m.start(),m) for m in decl.finditer(s)]
    for m in site.finditer(s):
        cls=m.group(1) or m.group(2)
        if os.path.exists(cls+'.java') or os.path.exists(cls+'.kt'): continue
        args=split_args(s,m.end()-1)
        args=[re.sub(r'\s+',' ',a) for a in args]
        enc=[d for p,d in decls if p<m.start()][-1]
        params=[p.strip() for p in enc.group(4).split(',') if p.strip()]
        params=[(' '.join(p.split()[:-1]).replace('final ',''), p.split()[-1]) for p in params]
        sites[cls].append(dict(file=f[:-5],method=enc.group(3),mods=enc.group(1),params=params,args=args))
for c,ss in sorted(sites.items()):
    print(c)
    for x in ss: print('   ',x['file'],x['method'],'private' if 'private' in x['mods'] else '', [t for t,n in x['params']],x['args'])

COMPOSERS={'Composer','yh2','UiComposer','ComposerHandle','GroupComposer','ComposeContext'}
FLAGN=re.compile(r'^\$?(changed\d*|defaults?|\$default|dirty\d*|flags)$')
PRIM={'int':'Integer','long':'Long','boolean':'Boolean','float':'Float','double':'Double','byte':'Byte','short':'Short','char':'Character'}
KIND=re.compile(r'^\(byte\)\s*(-?\d+)$')
out={}
if len(sys.argv)>1 and sys.argv[1]=='gen':
  for cls,ss in sorted(sites.items()):
    if cls in ('ItemRestartLambda',): continue
    ctors={}; cases=[]
    for x in ss:
        src=open(x['file']+'.java').read()
        # param names
        m=re.search(r'\b'+x['method']+r'\s*\(([^)]*)\)',src)
        params=x['params']
        ci=[i for i,(t,n) in enumerate(params) if t in COMPOSERS][0]
        kind=None; args=[]
        for i,a in enumerate(x['args']):
            k=KIND.match(a)
            if k: kind=(i,int(k.group(1)))
            else: args.append(a)
        vparams=[(i,t,n) for i,(t,n) in enumerate(params) if i!=ci and not (FLAGN.match(n) and t=='int')]
        fparams=[(i,t,n) for i,(t,n) in enumerate(params) if i!=ci and (FLAGN.match(n) and t=='int')]
        used=set(); amap={}
        for (i,t,n) in vparams+fparams:
            if n in args and args.index(n) not in used: amap[i]=args.index(n); used.add(args.index(n))
        rest=[j for j in range(len(args)) if j not in used]
        for (i,t,n) in vparams+fparams:
            if i not in amap and rest: amap[i]=rest.pop(0)
        if len(amap)!=len(vparams)+len(fparams) or rest:
            print('IRREGULAR',cls,x['method'],params,x['args']); continue
        # ctor: arg types in arg order
        atypes=[None]*len(args)
        for (i,t,n) in vparams+fparams: atypes[amap[i]]=t
        sig=tuple(atypes)+(('byte',) if kind else ())
        ctors[sig]=kind[0] if kind else None
        call=[]
        first_flag=True
        for i,(t,n) in enumerate(params):
            if i==ci: call.append(f'({t}) composer'); continue
            j=amap[i]
            if (i,t,n) in fparams or (FLAGN.match(n) and t=='int'):
                if 'default' in n: call.append(f'(Integer) a[{j}]')
                elif first_flag: call.append(f'ChangedBits.updateChangedFlags((Integer) a[{j}] | 1)'); first_flag=False
                else: call.append(f'ChangedBits.updateChangedFlags((Integer) a[{j}])')
            else:
                call.append(f'({PRIM.get(t,t)}) a[{j}]')
        cases.append((kind[1] if kind else None, f"{x['file']}.{x['method']}({', '.join(call)});", x['file'], x['method']))
    if not cases: continue
    L=['package unnamed;','','import kotlin.jvm.functions.Function2;','']
    names=', '.join(sorted(set(f'{c[2]}.{c[3]}' for c in cases)))
    L.append(f'/**\n * Restart block of {names}: re-invokes the composable with the arguments it captured and\n * updateChangedFlags(changed | 1).' + ('\n * The kind byte selects which composable.' if len(cases)>1 else '') + '\n */')
    L.append(f'public final class {cls} implements Function2<Object, Object, Object> {{')
    L.append('    private final Object[] a;')
    if any(c[0] is not None for c in cases): L.append('    private final byte kind;')
    L.append('')
    for sig in ctors:
        ps=[f'{t} p{i}' for i,t in enumerate(sig)]
        haskind=sig and sig[-1]=='byte' and ctors[sig] is not None
        n=len(sig)-(1 if haskind else 0)
        body=f'this.a = new Object[] {{{", ".join(f"p{i}" for i in range(n))}}};'
        if any(c[0] is not None for c in cases): body+=f' this.kind = {"p"+str(len(sig)-1) if haskind else "0"};'
        L.append(f'    public {cls}({", ".join(ps)}) {{ {body} }}')
    L.append('')
    L.append('    @Override')
    L.append('    public Object invoke(Object composer, Object changed) {')
    if len(cases)==1:
        L.append('        '+cases[0][1])
    else:
        L.append('        switch (kind) {')
        for k,c,_,_ in cases:
            L.append(f'            case {k}:\n                {c}\n                break;')
        L.append('            default:\n                throw new IllegalStateException("kind " + kind);')
        L.append('        }')
    L.append('        return UnitValue.INSTANCE;')
    L.append('    }')
    L.append('}')
    open(cls+'.java','w').write('\n'.join(L)+'\n')
    print('wrote',cls)
