"""Build step run by Maven before compiling: unzips the AARs, makes R with Debian's aapt,
writes the binding classes from the layouts and Robolectric's test_config.properties."""
import glob, os, re, subprocess, zipfile
import xml.etree.ElementTree as ET

root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
target, gen = os.path.join(root, 'target'), os.path.join(root, 'target', 'gen')
classes = os.path.join(target, 'classes')
res_dirs, packages = [os.path.join(root, 'src/main/res')], []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    out = aar[:-4]
    zipfile.ZipFile(aar).extractall(out)
    if os.path.exists(out + '/classes.jar'):
        zipfile.ZipFile(out + '/classes.jar').extractall(classes)
    if os.path.isdir(out + '/res') and os.listdir(out + '/res'):
        res_dirs.append(out + '/res')
        packages.append(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1))

os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', root + '/src/main/AndroidManifest.xml',
       '-A', root + '/src/main/assets', '-I', '/usr/share/android-framework-res/framework-res.apk',
       '-J', gen, '--extra-packages', ':'.join(packages), '-F', target + '/resources.ap_']
for d in res_dirs:
    cmd += ['-S', d]
subprocess.run(cmd, check=True)

# One binding class per imported XxxBinding, in the package it is imported from, one field per view id.
ANDROID = '{http://schemas.android.com/apk/res/android}id'
sources = glob.glob(root + '/src/main/java/**/*.java', recursive=True) + glob.glob(root + '/stubs/**/*.java', recursive=True)
imports = set(m for f in sources for m in re.findall(r'import ((?!androidx)[\w.]+\.databinding)\.(\w+)Binding;', open(f).read()))
for pkg, name in sorted(imports):
    layout = re.sub(r'(?<!^)([A-Z])', r'_\1', name).lower()
    views = []
    for el in ET.parse('%s/src/main/res/layout/%s.xml' % (root, layout)).iter():
        if el.get(ANDROID, '').startswith('@+id/'):
            tag = el.tag if '.' in el.tag else ('android.view.' if el.tag == 'View' else 'android.widget.') + el.tag
            views.append((tag, el.get(ANDROID)[5:]))
    body = ''.join('    public final %s %s;\n' % v for v in views)
    body += '\n    public %sBinding(android.view.View root) {\n        super(root);\n' % name
    body += ''.join('        %s = root.findViewById(qgfs.pure.gener.R.id.%s);\n' % (v[1], v[1]) for v in views)
    out = os.path.join(gen, pkg.replace('.', '/'))
    os.makedirs(out, exist_ok=True)
    with open('%s/%sBinding.java' % (out, name), 'w') as f:
        f.write('package %s;\n\npublic class %sBinding extends androidx.databinding.ViewDataBinding {\n%s    }\n}\n' % (pkg, name, body))

os.makedirs(classes + '/com/android/tools', exist_ok=True)
with open(classes + '/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_resource_apk=%s/resources.ap_\n'
            'android_merged_assets=%s/src/main/assets\nandroid_custom_package=qgfs.pure.gener\n' % (root, target, root))
