#!/usr/bin/env python3
"""Developer tool: compiles a set of sources outside Maven and reports which files fail.

  python3 build/check.py [--out DIR] [--promote] [FILE ...]

The set is every source under src/main/java not in pending-sources.txt (and stubs/android), plus
the FILEs given (paths under src/main/java). With --promote, failing given files are dropped and
the compile repeated until the rest compiles (javac gets CHECK_TIMEOUT seconds, 180 by default,
and a set that stalls it is bisected); those that compiled leave pending-sources.txt. Needs one
Maven build first (target/classpath.txt, R). Don't give javac every pending file at once (it
stalls): give the files whose missing names are all declared.
"""
import os, re, shutil, subprocess, sys, glob

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src/main/java")
m2 = os.path.expanduser("~/.m2/repository")
KV = "2.2.20"


def kotlinc_cp():
    jars = [f"org/jetbrains/kotlin/kotlin-compiler-embeddable/{KV}/kotlin-compiler-embeddable-{KV}.jar",
            f"org/jetbrains/kotlin/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar",
            f"org/jetbrains/kotlin/kotlin-daemon-embeddable/{KV}/kotlin-daemon-embeddable-{KV}.jar",
            f"org/jetbrains/kotlin/kotlin-script-runtime/{KV}/kotlin-script-runtime-{KV}.jar",
            f"org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
            "org/jetbrains/annotations/13.0/annotations-13.0.jar"]
    out = []
    for j in jars:
        p = os.path.join(m2, j)
        if not os.path.exists(p):
            cands = sorted(glob.glob(os.path.join(os.path.dirname(os.path.dirname(p)), "*", "*.jar")))
            p = cands[-1] if cands else p
        out.append(p)
    return ":".join(out)


def pending():
    return [l.strip() for l in open(os.path.join(root, "pending-sources.txt"), encoding="utf-8")
            if l.strip() and not l.startswith("#")]


def compile_set(files, out):
    shutil.rmtree(out, ignore_errors=True)
    srcdir, classes = os.path.join(out, "src"), os.path.join(out, "classes")
    os.makedirs(classes)
    for rel in files:
        d = os.path.join(srcdir, rel)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copyfile(os.path.join(src, rel), d)
    stubs = os.path.join(root, "stubs/android")
    stub_java = []
    for d0, _, ns in os.walk(stubs):
        for n in ns:
            if n.endswith((".java", ".kt")):
                d = os.path.join(srcdir, os.path.relpath(os.path.join(d0, n), stubs))
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copyfile(os.path.join(d0, n), d)
                if n.endswith(".java"):
                    stub_java.append(d)
    cp = open(os.path.join(root, "target/classpath.txt")).read().strip()
    gen = os.path.join(root, "target/generated-sources/r")
    errors = {}
    plugin = os.path.join(m2, f"org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{KV}/kotlin-compose-compiler-plugin-embeddable-{KV}.jar")
    kt = [os.path.join(srcdir, f) for f in files if f.endswith(".kt")]
    if kt or any(n.endswith(".kt") for _, _, ns in os.walk(stubs) for n in ns):
        r = subprocess.run(["java", "-Xmx" + os.environ.get("CHECK_XMX", "6g"), "-cp", kotlinc_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xjvm-default=all", "-nowarn",
                            f"-Xplugin={plugin}", "-cp", cp, "-d", classes, srcdir, gen],
                           capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r"(?:error: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+):? error: (.*)", line) or \
                re.match(r"(\S+?\.(?:kt|java)):(\d+):(\d+): error: (.*)", line)
            if m and m.group(1).startswith(srcdir):
                errors.setdefault(os.path.relpath(m.group(1), srcdir), []).append(f"{m.group(2)}: {m.group(4)}")
        if r.returncode != 0 and not errors:
            print((r.stdout + r.stderr)[-3000:])
            errors["<kotlinc>"] = ["kotlinc failed"]
        if errors:
            return errors
    java = [os.path.join(srcdir, f) for f in files if f.endswith(".java")]
    javas = java + stub_java + [p for p in glob.glob(os.path.join(gen, "**/*.java"), recursive=True)]
    listf = os.path.join(out, "javac.txt")
    open(listf, "w").write("\n".join(javas))
    r = subprocess.run(["javac", "-J-Xmx" + os.environ.get("CHECK_XMX", "6g"), "-nowarn", "-Xmaxerrs", "2000", "-proc:none", "--release", "17",
                        "-cp", cp + ":" + classes, "-d", classes, "@" + listf], capture_output=True, text=True,
                       timeout=int(os.environ.get("CHECK_TIMEOUT", "0")) or None)
    for line in r.stderr.splitlines():
        m = re.match(r"(\S+\.java):(\d+): error: (.*)", line)
        if m and m.group(1).startswith(srcdir):
            errors.setdefault(os.path.relpath(m.group(1), srcdir), []).append(f"{m.group(2)}: {m.group(3)}")
    if r.returncode != 0 and not errors:
        print(r.stderr[-3000:])
        errors["<javac>"] = ["javac failed"]
    return errors


def fixpoint(base, cands, out, depth=0):
    """The largest subset of cands that compiles with base (None if base itself fails)."""
    for _ in range(30):
        try:
            errors = compile_set(base + cands, out)
        except subprocess.TimeoutExpired:
            if len(cands) <= 1:
                return []
            half = len(cands) // 2
            a = fixpoint(base, cands[:half], out, depth + 1)
            b = fixpoint(base, cands[half:], out, depth + 1)
            if a is None or b is None:
                return None
            cands = a + b
            continue
        if not errors:
            return cands
        if any(f not in cands for f in errors):
            return None
        cands = [f for f in cands if f not in errors]
        print(f"{'  ' * depth}dropping {len(errors)} failing files, {len(cands)} left", flush=True)
    return cands


def main():
    args = sys.argv[1:]
    out, promote = "/tmp/check-" + str(os.getpid()), False
    if "--out" in args:
        i = args.index("--out"); out = args[i + 1]; del args[i:i + 2]
    if "--promote" in args:
        args.remove("--promote"); promote = True
    pend = pending()
    extra = []
    for a in args:
        extra += pend if a == "pending" else [os.path.relpath(os.path.abspath(a), src) if os.path.exists(a) else a]
    base = [f for f in (os.path.relpath(os.path.join(d, n), src) for d, _, ns in os.walk(src) for n in ns)
            if f not in set(pend) and f.endswith((".java", ".kt"))]
    cands = list(dict.fromkeys(extra))
    if promote:
        # javac can stall on some sets of failing files: give it a time limit and bisect.
        os.environ.setdefault("CHECK_TIMEOUT", "180")
        cands = fixpoint(base, cands, out)
        errors = {} if cands is not None else {"<base>": ["the build set itself fails"]}
        cands = cands or []
    else:
        errors = compile_set(base + cands, out)
    for f, errs in sorted(errors.items()):
        print(f"== {f}")
        for e in errs[:8]:
            print("   " + e)
    if promote and not errors and cands:
        keep = [p for p in pend if p not in set(cands)]
        open(os.path.join(root, "pending-sources.txt"), "w", encoding="utf-8").write("".join(p + "\n" for p in keep))
        print(f"promoted {len(cands)} files; {len(keep)} pending")
    sys.exit(1 if errors else 0)


if __name__ == "__main__":
    main()
