#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that Maven copied to target/aar (target/aar-test) : its classes.jar (and libs/*.jar)
   onto the class path (target/classes, target/test-classes), its res/ for aapt.
2. Runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk: R.java for the app
   package, for every module package that the code takes R from and for every AAR package; R2 (a copy
   of R) for the modules that import R2; the linked resource package that Robolectric loads.
3. Writes Robolectric's test config (com/android/tools/test_config.properties).
4. Links the Kotlin files of src/main/java that the compiler excludes of pom.xml leave in into
   target/kotlin-src, the Kotlin plugin's source folder (javac reads those excludes itself).
"""
import io, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
R_TYPES = 'id|layout|string|color|drawable|dimen|mipmap|style|styleable|array|anim|attr|raw|integer|bool|xml|font|animator|menu|plurals|interpolator|transition'


def unpack(aar_dir, classes_dir):
    """Unpacks the classes of each AAR once (a stamp per AAR); returns [(res dir, package)]."""
    found = []
    if not os.path.isdir(aar_dir):
        return found
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(aar_dir, name)
        out = os.path.join(TARGET, 'aar-res', name[:-4])
        stamp = os.path.join(out, '.unpacked')
        with zipfile.ZipFile(aar) as z:
            package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            fresh = os.path.isfile(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
                and os.path.isdir(classes_dir)
            if not fresh:
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                            jar.extractall(classes_dir, [e for e in jar.namelist()
                                                         if not e.startswith('META-INF/')])
                    elif entry.startswith('res/') and not entry.endswith('/'):
                        data = z.read(entry)
                        if entry.endswith('.xml') and '/values' in entry:
                            # aapt (v1) takes a format on a framework attr as its second definition
                            data = re.sub(rb'(<attr) format="[^"]*"( name="android:[^"]*")', rb'\1\2', data)
                            data = re.sub(rb'(<attr name="android:[^"]*") format="[^"]*"', rb'\1', data)
                        path = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        open(path, 'wb').write(data)
                os.makedirs(out, exist_ok=True)
                open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        found.append((res if os.path.isdir(res) else None, package))
    return found


def module_packages():
    """Packages whose R (and R2) the sources name: imported, or used unqualified in the same package."""
    r_pkgs, r2_pkgs, checked_in = set(), set(), set()
    use = re.compile(r'(?<![\w.])(R2?)\.(?:%s)\b' % R_TYPES)
    for folder, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(folder, f), encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            pkg = pkg.group(1) if pkg else ''
            if f == 'R.java':
                checked_in.add(pkg)
            imported = set()
            for p, r in re.findall(r'^import\s+([\w.]+)\.(R2?)\s*;?\s*$', text, re.M):
                (r2_pkgs if r == 'R2' else r_pkgs).add(p)
                imported.add(r)
            for r in set(use.findall(text)) - imported:
                (r2_pkgs if r == 'R2' else r_pkgs).add(pkg)
    r_pkgs |= r2_pkgs
    return r_pkgs - checked_in, r2_pkgs


def kotlin_sources():
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    patterns = re.findall(r'<exclude>([^<]+)</exclude>', pom)
    rx = re.compile('|'.join(re.escape(p).replace(r'\*\*', '.*').replace(r'\*', '[^/]*') for p in patterns) or '$^')
    out = os.path.join(TARGET, 'kotlin-src')
    if os.path.isdir(out):
        for folder, _, files in os.walk(out, topdown=False):
            for f in files:
                os.remove(os.path.join(folder, f))
    for folder, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), SRC)
            if f.endswith('.kt') and not rx.fullmatch(rel):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(folder, f), os.path.join(out, rel))
    os.makedirs(out, exist_ok=True)


def main():
    framework = sys.argv[1]
    classes = os.path.join(TARGET, 'classes')
    libs = unpack(os.path.join(TARGET, 'aar'), classes)
    unpack(os.path.join(TARGET, 'aar-test'), os.path.join(TARGET, 'test-classes'))
    app = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    r_pkgs, r2_pkgs = module_packages()
    extra = sorted((r_pkgs | {p for _, p in libs}) - {app})
    os.makedirs(GEN, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', framework, '-J', GEN, '-F', APK, '--extra-packages', ':'.join(extra),
           '-S', RES] + [a for res, _ in libs if res for a in ('-S', res)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    sys.stderr.write(''.join(line for line in run.stderr.splitlines(True)
                             if 'has no default translation' not in line))
    if run.returncode:
        sys.exit(run.returncode)
    r_java = open(os.path.join(GEN, *app.split('.'), 'R.java'), encoding='utf-8').read()
    for pkg in sorted(r2_pkgs):
        path = os.path.join(GEN, *pkg.split('.'), 'R2.java')
        text = re.sub(r'^package [\w.]+;', 'package %s;' % pkg, r_java, count=1, flags=re.M)
        text = text.replace('public final class R {', 'public final class R2 {', 1)
        open(path, 'w', encoding='utf-8').write(text)
    kotlin_sources()
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (MANIFEST, APK, ASSETS, app))


if __name__ == '__main__':
    main()
