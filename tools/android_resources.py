#!/usr/bin/env python3
"""Resource step of the Maven build (what the Android Gradle plugin would do).

  android_resources.py classes AAR_DIR CLASSES_DIR
      unpacks classes.jar and libs/*.jar of every AAR into CLASSES_DIR.
  android_resources.py resources AAR_DIR MANIFEST APP_RES OUT_DIR GEN_DIR TEST_CONFIG [EXTRA_PACKAGE ...]
      rewrites the libraries' res/ for Debian's aapt 1 (API 29 framework-res.apk), merges their
      manifests into the app's, runs aapt over the app's res/ and theirs, writes the app's R, each library's R (from its R.txt, valued from the final
      symbol table) and the R of each extra package, and the test config that Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# framework attrs newer than API 29 that library styleables name, with their real ids
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def aars(aar_dir):
    return sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar'))


def classes(aar_dir, out):
    os.makedirs(out, exist_ok=True)
    for name in aars(aar_dir):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            for jar in jars:
                with aar.open(jar) as data, zipfile.ZipFile(data) as z:
                    for entry in z.infolist():
                        if entry.is_dir():
                            continue
                        target = entry.filename
                        if target.endswith('.kotlin_module'):
                            target = target[:-len('.kotlin_module')] + '_' + name[:-4] + '.kotlin_module'
                        dest = os.path.join(out, target)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with z.open(entry) as src, open(dest, 'wb') as dst:
                            shutil.copyfileobj(src, dst)


def public_framework():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    return {m.group(2): int(m.group(1), 16) for m in
            re.finditer(r'spec resource (0x[0-9a-f]+) android:(\w+/\w+): flags=0x40000000', out)}


def dependency_order(aar_dir, names):
    """Library before the libraries it depends on, as read from the POMs copied beside the AARs."""
    by_artifact = {re.sub(r'-[0-9][^-]*(-[a-z0-9.]+)*\.aar$', '', n): n for n in names}
    deps = {}
    for n in names:
        pom = os.path.join(aar_dir, n[:-4] + '.pom')
        text = open(pom, encoding='utf-8').read() if os.path.exists(pom) else ''
        body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', text, flags=re.S)
        deps[n] = [by_artifact[a] for a in re.findall(r'<artifactId>([^<]+)</artifactId>', body)[1:]
                   if a in by_artifact and by_artifact[a] != n]
    order, seen = [], set()

    def visit(n):
        if n in seen:
            return
        seen.add(n)
        for d in deps[n]:
            visit(d)
        order.append(n)
    for n in names:
        visit(n)
    return order[::-1]


def rewrite_values(text, public, macros):
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def framework_ok(m):
        return m.group(0) if 'attr/' + m.group(1) in public else ''
    text = re.sub(r'<item name="android:(\w+)"(?:\s*/>|>.*?</item>)\s*', framework_ok, text, flags=re.S)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>\s*', framework_ok, text)
    return drop_private_references(text, public, r'<item\b[^>]*>[^<]*@android:(\w+)/(\w+)[^<]*</item>\s*')


def drop_private_references(text, public, pattern):
    return re.sub(pattern, lambda m: m.group(0) if m.group(1) + '/' + m.group(2) in public else '', text)


def rewrite_xml(text, public, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in public else '', text)
    return drop_private_references(text, public, r'\s+[\w:]+="@android:(\w+)/(\w+)"')


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def prepare_library_res(aar_path, dest, public, macros):
    """Unpacks one AAR's res/, R.txt and manifest into dest, res rewritten for aapt 1."""
    with zipfile.ZipFile(aar_path) as aar:
        names = aar.namelist()
        package = None
        if 'AndroidManifest.xml' in names:
            package = ET.fromstring(aar.read('AndroidManifest.xml')).get('package')
        symbols = aar.read('R.txt').decode() if 'R.txt' in names else ''
        files = [n for n in names if n.startswith('res/') and not n.endswith('/')
                 and api_level(n.split('/')[1]) <= 29]
        for n in files:
            data = aar.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = rewrite_values(text, public, macros) if n.split('/')[1].startswith('values') \
                    else rewrite_xml(text, public, macros)
                data = text.encode('utf-8')
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
    return package, symbols, bool(files)


def merge_manifests(manifest, aar_dir, names, out):
    """The app's manifest with the libraries' components, permissions and meta-data, as the manifest
    merger would write it (an element named twice gets the children of both)."""
    ET.register_namespace('android', ANDROID_NS[1:-1])
    root = ET.parse(manifest).getroot()
    package = root.get('package')
    application = root.find('application')
    permissions = {p.get(ANDROID_NS + 'name') for p in root.findall('uses-permission')}
    named = {(e.tag, e.get(ANDROID_NS + 'name')): e for e in application}
    for n in names:
        with zipfile.ZipFile(os.path.join(aar_dir, n)) as aar:
            if 'AndroidManifest.xml' not in aar.namelist():
                continue
            text = aar.read('AndroidManifest.xml').decode('utf-8').replace('${applicationId}', package)
        library = ET.fromstring(text)
        for p in library.findall('uses-permission'):
            if p.get(ANDROID_NS + 'name') not in permissions:
                permissions.add(p.get(ANDROID_NS + 'name'))
                root.insert(list(root).index(application), p)
        for e in library.findall('application/*'):
            name = e.get(ANDROID_NS + 'name') or ''
            if name.startswith('.'):
                e.set(ANDROID_NS + 'name', library.get('package') + name)
            key = (e.tag, e.get(ANDROID_NS + 'name'))
            for element in [e] + list(e.iter()):
                for attribute in [a for a in element.attrib if a.startswith('{http://schemas.android.com/tools}')]:
                    del element.attrib[attribute]
            if key in named:
                named[key].extend(c for c in e if c.get(ANDROID_NS + 'name') not in
                                  {x.get(ANDROID_NS + 'name') for x in named[key]})
            else:
                named[key] = e
                application.append(e)
    merged = os.path.join(out, 'AndroidManifest.xml')
    ET.ElementTree(root).write(merged, encoding='utf-8', xml_declaration=True)
    return merged


def read_symbols(text):
    """R.txt lines: 'int type name value' and 'int[] styleable name { ... }'."""
    ints, arrays = {}, {}
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == 'int[]':
            arrays[parts[2]] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
        else:
            ints[(parts[1], parts[2])] = parts[3]
    return ints, arrays


def write_r(gen_dir, package, wanted_ints, wanted_arrays, final_ints, final_arrays, public):
    """One library's R, with its own names and the final values; styleable arrays hold the attrs
    that the library's R.txt names, framework attrs that aapt 1 dropped put back with their ids."""
    types = {}
    for (rtype, name) in wanted_ints:
        if rtype != 'styleable':
            value = final_ints.get((rtype, name))
            if value is not None:
                types.setdefault(rtype, []).append('    public static int %s = %s;' % (name, value))
    children = {}
    for (rtype, name) in wanted_ints:
        if rtype == 'styleable':
            owners = [s for s in wanted_arrays if name.startswith(s + '_')]
            if owners:
                owner = max(owners, key=len)
                children.setdefault(owner, []).append(name[len(owner) + 1:])
    for styleable in wanted_arrays:
        members = sorted(children.get(styleable, []), key=lambda a: int(wanted_ints[('styleable', styleable + '_' + a)]))
        members = [a for a in members if a.startswith('android_') or ('attr', a) in final_ints]
        ids = []
        for attr in members:
            if attr.startswith('android_'):
                bare = attr[len('android_'):]
                ids.append(public.get('attr/' + bare) or NEWER_FRAMEWORK_ATTRS[bare])
            else:
                ids.append(int(final_ints[('attr', attr)], 16))
        ordered = sorted(zip(ids, members))
        lines = types.setdefault('styleable', [])
        lines.append('    public static int[] %s = { %s };' % (styleable, ', '.join('0x%08x' % i for i, _ in ordered)))
        for index, (_, attr) in enumerate(ordered):
            lines.append('    public static int %s_%s = %d;' % (styleable, attr, index))
    path = os.path.join(gen_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('/* Generated by tools/android_resources.py. */\npackage %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(types):
            f.write('  public static final class %s {\n%s\n  }\n' % (rtype, '\n'.join(types[rtype])))
        f.write('}\n')


def resources(aar_dir, manifest, app_res, out, gen_dir, test_config, extra_packages):
    public = public_framework()
    names = dependency_order(aar_dir, aars(aar_dir))
    macros = {}
    for n in names:
        with zipfile.ZipFile(os.path.join(aar_dir, n)) as aar:
            for entry in aar.namelist():
                if entry.startswith('res/values') and entry.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', aar.read(entry).decode('utf-8'), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    shutil.rmtree(os.path.join(out, 'libraries'), ignore_errors=True)
    libraries = []
    for n in names:
        dest = os.path.join(out, 'libraries', n[:-4])
        package, symbols, has_res = prepare_library_res(os.path.join(aar_dir, n), dest, public, macros)
        libraries.append((package, symbols, os.path.join(dest, 'res') if has_res else None))
    manifest = merge_manifests(manifest, aar_dir, names, out)
    gen = os.path.join(out, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', '21', '--target-sdk-version', '35', '-M', manifest, '-I', FRAMEWORK]
    if os.path.isdir(app_res):
        command += ['-S', app_res]
    for _, _, res in libraries:
        if res:
            command += ['-S', res]
    command += ['-J', gen, '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_')]
    subprocess.run(command, check=True)
    shutil.copytree(gen, gen_dir)
    final_ints, final_arrays = read_symbols(open(os.path.join(out, 'R.txt')).read())
    app_package = ET.parse(manifest).getroot().get('package')
    by_package = {}
    for package, symbols, _ in libraries:
        if package and package != app_package and symbols:
            ints, arrays = by_package.setdefault(package, ({}, {}))
            more_ints, more_arrays = read_symbols(symbols)
            ints.update(more_ints)
            arrays.update(more_arrays)
    for package in extra_packages:
        by_package[package] = (final_ints, final_arrays)
    for package, (ints, arrays) in by_package.items():
        write_r(gen_dir, package, ints, arrays, final_ints, final_arrays, public)
    os.makedirs(os.path.dirname(test_config), exist_ok=True)
    with open(test_config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath(manifest), os.path.abspath(os.path.join(out, 'resources.ap_')), app_package))


if __name__ == '__main__':
    if sys.argv[1] == 'classes':
        classes(sys.argv[2], sys.argv[3])
    else:
        resources(*sys.argv[2:8], sys.argv[8:])
