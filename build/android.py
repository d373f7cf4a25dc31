#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources phase), after maven-dependency-plugin has copied
each AAR into target/aar-files; app.xml then compiles against what it leaves in target.

1. Copies every source under src/main/java that pending-sources.txt does not list, and the SDK
   stand-ins under stubs/android, into target/build-src, the one source root that kotlinc and
   javac compile.
2. Unpacks each AAR into target/aar/NAME.aar (its classes.jar is on app.xml's class path) and
   copies its res folder into target/aar-res, adapted for Debian's aapt.
3. Runs aapt once: R classes for the app and every library package, and the resource package
   that Robolectric loads (named in com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")


def sources():
    src = os.path.join(root, "src/main/java")
    out = os.path.join(target, "build-src")
    pending = set()
    pf = os.path.join(root, "pending-sources.txt")
    if os.path.exists(pf):
        for line in open(pf, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                pending.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in pending or not f.endswith((".java", ".kt")):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(os.path.join(src, rel), dst)
    # Stand-ins for SDKs that no registry serves (stubs/android) build with the app.
    stubs = os.path.join(root, "stubs/android")
    for d, _, files in os.walk(stubs):
        for f in files:
            if f.endswith((".java", ".kt")):
                dst = os.path.join(out, os.path.relpath(os.path.join(d, f), stubs))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), dst)
    print(f"android.py: {len(pending)} files pending")


def adapt_res(folder):
    for d, _, files in os.walk(folder):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            new = re.sub(r"<item[^>]*android:lStar[^>]*/>", "", new)
            new = re.sub(r"<item[^>]*android:lStar[^>]*>[^<]*</item>", "", new)
            new = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", new)
            new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def aars():
    unpacked = os.path.join(target, "aar")
    res = os.path.join(target, "aar-res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.rmtree(unpacked, ignore_errors=True)
    files = os.path.join(target, "aar-files")
    for name in os.listdir(files):
        with zipfile.ZipFile(os.path.join(files, name)) as z:
            z.extractall(os.path.join(unpacked, name))
    packages, res_dirs = [], []
    for name in sorted(os.listdir(unpacked)):
        lib = os.path.join(unpacked, name)
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r"package=\"([^\"]+)\"", manifest)
        if not os.path.isdir(os.path.join(lib, "res")) or not os.listdir(os.path.join(lib, "res")):
            continue
        dest = os.path.join(res, name)
        shutil.copytree(os.path.join(lib, "res"), dest)
        adapt_res(dest)
        res_dirs.append(dest)
        if pkg:
            packages.append(pkg.group(1))
    return packages, res_dirs


def aapt(packages, res_dirs):
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-J", gen, "-F", apk, "-S", os.path.join(root, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    # The pages the app's WebViews load from appassets.androidplatform.net/assets/ (src/main/assets).
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    conf = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={os.path.join(root, 'src/main/AndroidManifest.xml')}\n")
        f.write("android_custom_package=com.evdavia\n")


if __name__ == "__main__":
    sources()
    aapt(*aars())
