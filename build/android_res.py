#!/usr/bin/env python3
"""generate-sources step for an Android app built with Maven (run by exec-maven-plugin).

Input : target/android/aar-main/*.aar (compile+runtime scope) and target/android/aar-test/*.aar
        (test scope), copied there by maven-dependency-plugin:copy-dependencies.
Output: - every AAR's classes.jar (+ libs/*.jar) unpacked into target/classes (main) or
          target/test-classes (test), so kotlinc, javac and surefire see them with no class-path setup
        - target/android/resources.ap_ : aapt v1 package of the app's res + all AAR res
        - target/android/gen/**/R.java : R classes for the library packages whose bytecode uses R
          (the app's own hand-written R.java files are kept; aapt's copy of them is deleted)
        - target/android/test-config/com/android/tools/test_config.properties for Robolectric
"""
import os, re, shutil, subprocess, sys, time, zipfile, io

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target'); A = os.path.join(T, 'android')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
APP_RES = os.environ.get('APP_RES', os.path.join(BASE, 'src/main/res'))
MANIFEST = os.environ.get('APP_MANIFEST', os.path.join(BASE, 'src/main/AndroidManifest.xml'))
t0 = time.time()
def log(msg): print(f'android-res [{time.time() - t0:4.1f}s] {msg}', flush=True)

if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    sys.exit('android-res: needs Debian packages: apt-get install -y aapt android-framework-res')

# ---- 0. sources: src/main/java less build/excluded.txt (files that don't compile), plus stubs/src --------
import fnmatch
SRC = os.path.join(A, 'src'); shutil.rmtree(SRC, ignore_errors=True)
excluded = [l.split('#')[0].strip() for l in open(os.path.join(BASE, 'build/excluded.txt'), encoding='utf-8')]
included = [e[1:] for e in excluded if e.startswith('!')]          # !path: built although its folder is left out
excluded = [e for e in excluded if e and not e.startswith('!')]
for top in ('src/main/java', 'stubs/src'):
    top = os.path.join(BASE, top)
    for root, _, files in os.walk(top):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), top)
            if rel not in included and any(fnmatch.fnmatch(rel, e) or rel.startswith(e) and e.endswith('/') for e in excluded): continue
            out = os.path.join(SRC, rel); os.makedirs(os.path.dirname(out), exist_ok=True)
            os.link(os.path.join(root, f), out)

# ---- 1-4 run again only when the pom, the res, the manifest or these scripts changed -------------
def signature():
    files = [os.path.join(BASE, 'pom.xml'), MANIFEST] + [os.path.join(BASE, 'build', f) for f in os.listdir(os.path.join(BASE, 'build'))]
    for top in (APP_RES, os.path.join(BASE, 'build/framework-ext')):
        for root, _, fs in os.walk(top): files += [os.path.join(root, f) for f in fs]
    return '\n'.join(f'{f} {os.path.getmtime(f)} {os.path.getsize(f)}' for f in sorted(files) if os.path.isfile(f))
STAMP = os.path.join(A, 'stamp')
SIG = signature()
if os.path.exists(STAMP) and open(STAMP).read() == SIG and os.path.isdir(os.path.join(T, 'classes', 'androidx')):
    log('AARs and resources up to date'); sys.exit(0)
# ---- 1. unpack AARs ---------------------------------------------------------------------------
R_REF = re.compile(rb'([A-Za-z0-9_/]+)/R\$[a-z]+')
aars = []          # (name, dir, package)
used_r = set()
def unpack(src_dir, classes_dest):
    os.makedirs(classes_dest, exist_ok=True)
    for f in sorted(os.listdir(src_dir)) if os.path.isdir(src_dir) else []:
        if not f.endswith('.aar'): continue
        d = os.path.join(src_dir, f[:-4]); shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(src_dir, f)) as z:
            for e in z.namelist():
                if e.endswith('/'): continue
                if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(e))) as j:
                        for ce in j.namelist():
                            if ce.endswith('/') or ce == 'META-INF/MANIFEST.MF': continue
                            data = j.read(ce)
                            if ce.endswith('.class'):
                                used_r.update(m.group(1).decode().lstrip('L').replace('/', '.') for m in R_REF.finditer(data))
                            out = os.path.join(classes_dest, ce); os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as o: o.write(data)
                elif e == 'AndroidManifest.xml' or e == 'R.txt' or e.startswith(('res/', 'assets/')):
                    z.extract(e, d)
        m = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read()).group(1) if os.path.exists(m) else None
        aars.append((f[:-4], d, pkg))
unpack(os.path.join(A, 'aar-main'), os.path.join(T, 'classes'))
unpack(os.path.join(A, 'aar-test'), os.path.join(T, 'test-classes'))
log(f'unpacked {len(aars)} AARs')
# SmartRefreshLayout (io.github.scwang90) and RoundedImageView are compiled against the old support
# library: point their class files at the AndroidX classes (what Android's jetifier does)
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
          (b'android/support/v4/app/', b'androidx/fragment/app/')]
def jetify(path):
    b = open(path, 'rb').read()
    if b'android/support/' not in b: return
    out, i, n = bytearray(b[:10]), 10, int.from_bytes(b[8:10], 'big')
    k = 1
    while k < n:                                    # constant pool: rewrite the Utf8 entries
        tag = b[i]
        if tag == 1:
            ln = int.from_bytes(b[i + 1:i + 3], 'big'); v = b[i + 3:i + 3 + ln]
            for old, new in JETIFY: v = v.replace(old, new)
            out += bytes([1]) + len(v).to_bytes(2, 'big') + v; i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += b[i:i + size]; i += size
            if tag in (5, 6): k += 1
        k += 1
    open(path, 'wb').write(bytes(out) + b[i:])
for pkg in ('com/scwang', 'com/makeramen'):
    for root, _, files in os.walk(os.path.join(T, 'classes', pkg)):
        for f in files:
            if f.endswith('.class'): jetify(os.path.join(root, f))


# ---- 2. make AAR res acceptable to aapt v1 -----------------------------------------------------
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
lib_res = [os.path.join(d, 'res') for _, d, _ in aars if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
macros = {}
for r in lib_res:                                   # aapt2-only <macro>: collect, then inline @macro/x
    for root, _, files in os.walk(r):
        if os.path.basename(root).startswith('values'):
            for f in files:
                macros.update((n, v.strip()) for n, v in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()))
def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v
def fix_styleable(m):
    seen = set()
    def attr(a):
        tag = a.group(0); name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen: return ''                  # duplicate <attr> in one styleable: aapt v1 error
        seen.add(name)
        if name.startswith('android:'):             # format= on android:x counts as a redefinition in aapt v1
            tag = re.sub(r'\s+format="[^"]*"', '', tag)
        return tag
    return m.group(1) + re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(2), flags=re.S) + m.group(3)
for r in lib_res:
    for root, _, files in os.walk(r):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t0_ = t = open(p, encoding='utf-8').read()
            if '@macro/' in t: t = expand(t)
            if values:
                t = MACRO.sub('', t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)          # aapt2 shorthand
                t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                t = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, t, flags=re.S)
            else:
                t = t.replace('="@id/', '="@+id/')     # aapt v1 rejects forward @id refs in a layout
            if t != t0_: open(p, 'w', encoding='utf-8').write(t)
log(f'fixed res of {len(lib_res)} AARs ({len(macros)} macros inlined)')

# ---- 3. aapt ----------------------------------------------------------------------------------
# framework-ext: API 30-35 framework symbols (android:lStar, @android:color/system_*, ...) missing from
# Debian's API 29 framework-res.apk, with their real ids, built as a 2nd package "android" (0x01)
fwext = os.path.join(A, 'framework-ext.apk')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(BASE, 'build/framework-ext/AndroidManifest.xml'),
                '-S', os.path.join(BASE, 'build/framework-ext/res'), '-F', fwext], check=True)
lib_pkgs = {p for _, _, p in aars if p}
hand_written = set()
for root, _, files in os.walk(SRC):
    if 'R.java' in files:
        hand_written.add(os.path.relpath(root, SRC).replace(os.sep, '.'))
# aapt v1 writes a full R copy per --extra-packages entry: only the packages whose bytecode uses R
extra = sorted((lib_pkgs & used_r) - hand_written)
gen = os.path.join(A, 'gen'); shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', MANIFEST, '-S', APP_RES]
for r in lib_res: cmd += ['-S', r]
cmd += ['-I', FRAMEWORK, '-I', fwext, '--extra-packages', ':'.join(extra), '-J', gen, '-F', os.path.join(A, 'resources.ap_')]
p = subprocess.run(cmd, capture_output=True, text=True)
noise = re.compile(r'is beyond type entryCount|entry count inconsistent|is larger than entry count|Package not found for resource #0101')
for line in (p.stdout + p.stderr).splitlines():
    if not noise.search(line): print(line)
if p.returncode: sys.exit(f'android-res: aapt failed ({p.returncode}): ' + ' '.join(cmd))
for pkg in hand_written:                            # the app's hand-written R.java files stay as given
    f = os.path.join(gen, *pkg.split('.'), 'R.java')
    if os.path.exists(f): os.remove(f); log(f'kept hand-written {pkg}.R')
log(f'aapt done; R generated for {len(extra)} library packages')
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import swap_types                                   # hand-written R.java: anim 0x7f01, attr 0x7f04 (aapt v1: attr 0x01)
if 'APP_RES' not in os.environ: swap_types.main(os.path.join(A, 'resources.ap_'), gen)
log('swapped package 0x7f types 0x01 <-> 0x04 (attr/anim) in resources.ap_ and library R.java')

# ---- 4. Robolectric: binary resources from the aapt package ------------------------------------
cfg = os.path.join(A, 'test-config/com/android/tools'); os.makedirs(cfg, exist_ok=True)
os.makedirs(os.path.join(A, 'assets'), exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={MANIFEST}\nandroid_merged_resources={APP_RES}\n'
            f'android_merged_assets={os.path.join(A, "assets")}\nandroid_resource_apk={os.path.join(A, "resources.ap_")}\n')

with open(STAMP, 'w') as f: f.write(SIG)
